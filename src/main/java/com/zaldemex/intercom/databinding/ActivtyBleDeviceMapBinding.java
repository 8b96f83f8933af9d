/*
 * Declares the data-binding holder for the activty_ble_device_map layout: a title bar, a
 * TextureMapView with zoom, locate, share and map-type controls, a bottom channel panel and a top
 * update banner. The protected constructor sets each view field once, from a subclass that has
 * already mapped the views. Every inflate overload goes through ViewDataBinding.inflateInternal
 * with this layout id. Both bind overloads cast the result of ViewDataBinding.bind for the same
 * id. Variants without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.ShadowLayout;

/**
 * Abstract, so the binding type and its fields are fixed here while view lookup and rebinding live
 * in ActivtyBleDeviceMapBindingImpl.
 */
public abstract class ActivtyBleDeviceMapBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout bottomChannelDisplayLayout;

  @NonNull
  public final TextView bottomChannelLayoutName;

  @NonNull
  public final TextView bottomChannelLayoutNumber;

  @NonNull
  public final AppCompatImageView ivNsew;

  @NonNull
  public final ImageView mapIconLocationShareIv;

  @NonNull
  public final ImageView mapIconMyLocateIv;

  @NonNull
  public final ImageView mapIconZoomBigIv;

  @NonNull
  public final LinearLayout mapIconZoomLayout;

  @NonNull
  public final ImageView mapIconZoomSmallIv;

  @NonNull
  public final TextView mapKitIv;

  @NonNull
  public final TextView mapSwitchTypeBtn;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView titleBarLeft;

  @NonNull
  public final ImageView titleBarRight;

  @NonNull
  public final TextView titleBarTitle;

  @NonNull
  public final ImageView topHaveMcuUpdateClose;

  @NonNull
  public final ShadowLayout topHaveMcuUpdateLayout;

  @NonNull
  public final TextView topMcuUpdateImmediately;

  @NonNull
  public final TextView topMcuUpdateTv;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ActivtyBleDeviceMapBindingImpl passes 0 because this layout binds no variables.
   */
  protected ActivtyBleDeviceMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout bottomChannelDisplayLayout, TextView bottomChannelLayoutName,
      TextView bottomChannelLayoutNumber, AppCompatImageView ivNsew,
      ImageView mapIconLocationShareIv, ImageView mapIconMyLocateIv, ImageView mapIconZoomBigIv,
      LinearLayout mapIconZoomLayout, ImageView mapIconZoomSmallIv, TextView mapKitIv,
      TextView mapSwitchTypeBtn, TextureMapView mapView, LinearLayout titleBar,
      ImageView titleBarLeft, ImageView titleBarRight, TextView titleBarTitle,
      ImageView topHaveMcuUpdateClose, ShadowLayout topHaveMcuUpdateLayout,
      TextView topMcuUpdateImmediately, TextView topMcuUpdateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomChannelDisplayLayout = bottomChannelDisplayLayout;
    this.bottomChannelLayoutName = bottomChannelLayoutName;
    this.bottomChannelLayoutNumber = bottomChannelLayoutNumber;
    this.ivNsew = ivNsew;
    this.mapIconLocationShareIv = mapIconLocationShareIv;
    this.mapIconMyLocateIv = mapIconMyLocateIv;
    this.mapIconZoomBigIv = mapIconZoomBigIv;
    this.mapIconZoomLayout = mapIconZoomLayout;
    this.mapIconZoomSmallIv = mapIconZoomSmallIv;
    this.mapKitIv = mapKitIv;
    this.mapSwitchTypeBtn = mapSwitchTypeBtn;
    this.mapView = mapView;
    this.titleBar = titleBar;
    this.titleBarLeft = titleBarLeft;
    this.titleBarRight = titleBarRight;
    this.titleBarTitle = titleBarTitle;
    this.topHaveMcuUpdateClose = topHaveMcuUpdateClose;
    this.topHaveMcuUpdateLayout = topHaveMcuUpdateLayout;
    this.topMcuUpdateImmediately = topMcuUpdateImmediately;
    this.topMcuUpdateTv = topMcuUpdateTv;
  }

  @NonNull
  public static ActivtyBleDeviceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivtyBleDeviceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal passes attachToRoot straight to the inflater and then binds the inflated
    // root. Here the parent does the attaching, instead of an explicit addView.
    return ViewDataBinding.<ActivtyBleDeviceMapBinding>inflateInternal(inflater, R.layout.activty_ble_device_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivtyBleDeviceMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivtyBleDeviceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, nothing is attached and the layout params on the root element are not
    // resolved against any container.
    return ViewDataBinding.<ActivtyBleDeviceMapBinding>inflateInternal(inflater, R.layout.activty_ble_device_map, null, false, component);
  }

  /**
   * Same as the overload below, with the default component filled in.
   */
  public static ActivtyBleDeviceMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivtyBleDeviceMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which class to build; the cast holds only if view is
    // the root of activty_ble_device_map.
    return (ActivtyBleDeviceMapBinding)bind(component, view, R.layout.activty_ble_device_map);
  }
}
