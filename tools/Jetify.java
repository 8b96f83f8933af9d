// Google's Jetifier (com.android.tools.build.jetifier:jetifier-processor, from Maven Central) run
// on one library built on the old support library: its classes, res/ and manifest get the AndroidX
// names (android.support.v7.app.AppCompatActivity -> androidx.appcompat.app.AppCompatActivity...),
// as Gradle's android.enableJetifier does. tools/android-res.sh runs it:
//   java -cp <Jetifier's class path> tools/Jetify.java IN.aar OUT.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        // the default mapping; not reversed, not the support library itself, a type the map lacks
        // keeps its name, no ambiguous packages, signatures kept, no data binding version, the
        // entries keep their times
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
