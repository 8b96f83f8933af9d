/*
 * Declares typed view fields for activity_hx_map_tool_operate and the static ways to obtain them.
 * Both inflate paths hand the layout id to inflateInternal, and bind(View) resolves a binding for
 * a view that is already inflated. Each returns this abstract type, whose fields a subclass fills
 * by passing the views to the protected constructor. The handler is the only bindable variable
 * declared here; it is held in mHandler and written through the abstract setHandler.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.netDevice.mihx.MapHxToolOperateActivity;

public abstract class ActivityHxMapToolOperateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icLogo;

  @NonNull
  public final LinearLayout layoutMapIconMyLocateIv;

  @NonNull
  public final AppCompatImageView mapIconMyLocateIv;

  @NonNull
  public final AppCompatImageView mapIconZoomBigIv;

  @NonNull
  public final LinearLayout mapIconZoomLayout;

  @NonNull
  public final AppCompatImageView mapIconZoomSmallIv;

  @NonNull
  public final LinearLayout mapToolKitBottomLayout;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TitleBarLayoutBinding titleBar;

  /**
   * Read back by getHandler; subclasses write it in setHandler, and it stays null until that is
   * called.
   */
  @Bindable
  protected MapHxToolOperateActivity.HandleListener mHandler;

  /**
   * Every argument is stored as given. Several parameters share a type, so a caller passing them
   * in the wrong order would still compile but wire the wrong views.
   */
  protected ActivityHxMapToolOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icLogo, LinearLayout layoutMapIconMyLocateIv,
      AppCompatImageView mapIconMyLocateIv, AppCompatImageView mapIconZoomBigIv,
      LinearLayout mapIconZoomLayout, AppCompatImageView mapIconZoomSmallIv,
      LinearLayout mapToolKitBottomLayout, TextureMapView mapView, TitleBarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icLogo = icLogo;
    this.layoutMapIconMyLocateIv = layoutMapIconMyLocateIv;
    this.mapIconMyLocateIv = mapIconMyLocateIv;
    this.mapIconZoomBigIv = mapIconZoomBigIv;
    this.mapIconZoomLayout = mapIconZoomLayout;
    this.mapIconZoomSmallIv = mapIconZoomSmallIv;
    this.mapToolKitBottomLayout = mapToolKitBottomLayout;
    this.mapView = mapView;
    this.titleBar = titleBar;
  }

  public abstract void setHandler(@Nullable MapHxToolOperateActivity.HandleListener Handler);

  @Nullable
  public MapHxToolOperateActivity.HandleListener getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityHxMapToolOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; with a non-null root and attachToRoot
    // false, root supplies layout params but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHxMapToolOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHxMapToolOperateBinding>inflateInternal(inflater, R.layout.activity_hx_map_tool_operate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHxMapToolOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHxMapToolOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root and no attach: the returned root view has no parent until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityHxMapToolOperateBinding>inflateInternal(inflater, R.layout.activity_hx_map_tool_operate, null, false, component);
  }

  public static ActivityHxMapToolOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHxMapToolOperateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view of this layout id and casts it to this type.
    return (ActivityHxMapToolOperateBinding)bind(component, view, R.layout.activity_hx_map_tool_operate);
  }
}
