/*
 * Declares the data-binding view of the offline map city screen: typed fields for an expandable
 * list and for the binding of an included title bar, plus static factories. The inflate and bind
 * methods without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated variants. Those delegate to ViewDataBinding with this screen's layout id. A
 * concrete subclass such as ActivityGaodeOfflineMapCityBindingImpl supplies the field values.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;

public abstract class ActivityGaodeOfflineMapCityBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView cityExpandableListView;

  /**
   * This is the binding of the included title bar layout, not a plain view; its own fields reach
   * the title bar's children.
   */
  @NonNull
  public final TitleBarLayoutBinding gdOfflineTitleBarLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observed local fields the subclass tracks.
   */
  protected ActivityGaodeOfflineMapCityBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount,
      @NonNull ExpandableListView cityExpandableListView,
      @NonNull TitleBarLayoutBinding gdOfflineTitleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityExpandableListView = cityExpandableListView;
    this.gdOfflineTitleBarLayout = gdOfflineTitleBarLayout;
  }

  @NonNull
  public static ActivityGaodeOfflineMapCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGaodeOfflineMapCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns its binding; attachToRoot is passed
    // straight through to the inflation.
    return ViewDataBinding.<ActivityGaodeOfflineMapCityBinding>inflateInternal(inflater, R.layout.activity_gaode_offline_map_city, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGaodeOfflineMapCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGaodeOfflineMapCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated without container LayoutParams and left
    // detached.
    return ViewDataBinding.<ActivityGaodeOfflineMapCityBinding>inflateInternal(inflater, R.layout.activity_gaode_offline_map_city, null, false, component);
  }

  public static ActivityGaodeOfflineMapCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGaodeOfflineMapCityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind(component, view, layoutId) builds the binding for an already inflated view. The cast
    // relies on that layout id producing this binding type.
    return (ActivityGaodeOfflineMapCityBinding)bind(component, view, R.layout.activity_gaode_offline_map_city);
  }
}
