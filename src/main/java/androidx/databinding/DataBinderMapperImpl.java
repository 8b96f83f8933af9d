package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by name. The data-binding compiler
 * generates it in a Gradle build; it merges the app's mapper, which in turn lists the library
 * mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zaldemex.intercom.DataBinderMapperImpl());
  }
}
