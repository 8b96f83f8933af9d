/*
 * Declares the data-binding view of the map tool screen: typed fields for the included title bar
 * binding, a TextureMapView, three ImageViews and two LinearLayouts. The static inflate and bind
 * methods without a component argument take DataBindingUtil's default component. They forward to
 * deprecated overloads that pass this screen's layout id to ViewDataBinding, which builds the
 * concrete subclass that fills the fields. The fields are set once in the constructor and never
 * change afterwards.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.zaldemex.intercom.R;

public abstract class ActivityGaodemapToolOperateBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarLayoutBinding gdMapTitleBarLayout;

  @NonNull
  public final ImageView mapIconMyLocateIv;

  @NonNull
  public final ImageView mapIconZoomBigIv;

  @NonNull
  public final LinearLayout mapIconZoomLayout;

  @NonNull
  public final ImageView mapIconZoomSmallIv;

  @NonNull
  public final LinearLayout mapToolKitBottomLayout;

  @NonNull
  public final TextureMapView mapView;

  /**
   * Subclasses pass in the views found in the inflated layout; the base class keeps the root and
   * the local field count.
   */
  protected ActivityGaodemapToolOperateBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount,
      @NonNull TitleBarLayoutBinding gdMapTitleBarLayout, @NonNull ImageView mapIconMyLocateIv,
      @NonNull ImageView mapIconZoomBigIv, @NonNull LinearLayout mapIconZoomLayout,
      @NonNull ImageView mapIconZoomSmallIv, @NonNull LinearLayout mapToolKitBottomLayout,
      @NonNull TextureMapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gdMapTitleBarLayout = gdMapTitleBarLayout;
    this.mapIconMyLocateIv = mapIconMyLocateIv;
    this.mapIconZoomBigIv = mapIconZoomBigIv;
    this.mapIconZoomLayout = mapIconZoomLayout;
    this.mapIconZoomSmallIv = mapIconZoomSmallIv;
    this.mapToolKitBottomLayout = mapToolKitBottomLayout;
    this.mapView = mapView;
  }

  @NonNull
  public static ActivityGaodemapToolOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGaodemapToolOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so inflateInternal builds this screen's binding; attachToRoot
    // goes straight to the inflation.
    return ViewDataBinding.<ActivityGaodemapToolOperateBinding>inflateInternal(inflater, R.layout.activity_gaodemap_tool_operate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGaodemapToolOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGaodemapToolOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated without container LayoutParams and is not
    // attached.
    return ViewDataBinding.<ActivityGaodemapToolOperateBinding>inflateInternal(inflater, R.layout.activity_gaodemap_tool_operate, null, false, component);
  }

  public static ActivityGaodemapToolOperateBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the same default component as the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGaodemapToolOperateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind(component, view, layoutId) builds the binding for an existing view. The cast relies on
    // the layout id producing this binding type.
    return (ActivityGaodemapToolOperateBinding)bind(component, view, R.layout.activity_gaodemap_tool_operate);
  }
}
