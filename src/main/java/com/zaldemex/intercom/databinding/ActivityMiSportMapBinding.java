/*
 * Data-binding view holder for the activity_mi_sport_map layout. It exposes one final field for
 * each view that has an id, covering the map widget, the title bar, the zoom and location-share
 * buttons, the device and coordinate text, and an update banner. The class is abstract: a concrete
 * subclass finds the views and passes them to the protected constructor, which only stores them.
 * The static inflate methods inflate the layout through ViewDataBinding.inflateInternal with the
 * layout id, and bind wraps a view already inflated from that layout. Both routes end in the same
 * subclass instance, and no binding variables are declared here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.TextureMapView;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.ShadowLayout;
import com.zaldemex.library.widget.view.FyTextView;
import com.zaldemex.library.widget.view.SwitchButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Callers get instances from the static factories, not by subclassing this directly. Each field is
 * assigned once in the constructor and cannot change afterwards because it is final.
 */
public abstract class ActivityMiSportMapBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivLocationShare;

  @NonNull
  public final AppCompatImageView ivNsew;

  @NonNull
  public final LottieAnimationView laLocationShareStarting;

  @NonNull
  public final LinearLayout layoutTools;

  @NonNull
  public final ConstraintLayout layoutUser;

  @NonNull
  public final View line;

  /**
   * Filled from the view whose id is line_kit_. The field name drops the trailing underscore, so
   * search the layout for that id when changing it.
   */
  @NonNull
  public final View lineKit;

  @NonNull
  public final FyTextView mapIconLocationShareIv;

  @NonNull
  public final LinearLayout mapIconLocationShareLl;

  @NonNull
  public final AppCompatImageView mapIconMyLocateIv;

  @NonNull
  public final AppCompatImageView mapIconZoomBigIv;

  @NonNull
  public final LinearLayout mapIconZoomLayout;

  @NonNull
  public final AppCompatImageView mapIconZoomSmallIv;

  @NonNull
  public final FyTextView mapKitIv;

  @NonNull
  public final FyTextView mapSwitchTypeBtn;

  /**
   * The map view is exposed as a plain field and this class does no map setup, so any map
   * configuration is done by the code that owns the binding.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final View pointCenter;

  @NonNull
  public final FyTextView titleBarCurrent;

  @NonNull
  public final AppCompatImageView titleBarLeft;

  @NonNull
  public final AppCompatImageView titleBarRight;

  @NonNull
  public final FyTextView titleBarTitle;

  @NonNull
  public final ImageView topHaveMcuUpdateClose;

  @NonNull
  public final ShadowLayout topHaveMcuUpdateLayout;

  @NonNull
  public final TextView topMcuUpdateImmediately;

  @NonNull
  public final TextView topMcuUpdateTv;

  @NonNull
  public final FyTextView tvDeviceName;

  @NonNull
  public final FyTextView tvDeviceOwner;

  @NonNull
  public final FyTextView tvDistance;

  @NonNull
  public final FyTextView tvDistanceTip;

  @NonNull
  public final FyTextView tvFrequency;

  @NonNull
  public final FyTextView tvFrequencyValue;

  @NonNull
  public final FyTextView tvLatitude;

  @NonNull
  public final FyTextView tvLocationTip;

  @NonNull
  public final FyTextView tvLongitude;

  @NonNull
  public final View viewDivide;

  @NonNull
  public final SwitchButton voicePromptCheckBox;

  /**
   * Every view argument is stored as given, with no null check, so the subclass must supply each
   * one. _localFieldCount tells the base class how many observable fields it should track.
   */
  protected ActivityMiSportMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView ivAvatar, AppCompatImageView ivLocationShare,
      AppCompatImageView ivNsew, LottieAnimationView laLocationShareStarting,
      LinearLayout layoutTools, ConstraintLayout layoutUser, View line, View lineKit,
      FyTextView mapIconLocationShareIv, LinearLayout mapIconLocationShareLl,
      AppCompatImageView mapIconMyLocateIv, AppCompatImageView mapIconZoomBigIv,
      LinearLayout mapIconZoomLayout, AppCompatImageView mapIconZoomSmallIv, FyTextView mapKitIv,
      FyTextView mapSwitchTypeBtn, TextureMapView mapView, View pointCenter,
      FyTextView titleBarCurrent, AppCompatImageView titleBarLeft, AppCompatImageView titleBarRight,
      FyTextView titleBarTitle, ImageView topHaveMcuUpdateClose,
      ShadowLayout topHaveMcuUpdateLayout, TextView topMcuUpdateImmediately,
      TextView topMcuUpdateTv, FyTextView tvDeviceName, FyTextView tvDeviceOwner,
      FyTextView tvDistance, FyTextView tvDistanceTip, FyTextView tvFrequency,
      FyTextView tvFrequencyValue, FyTextView tvLatitude, FyTextView tvLocationTip,
      FyTextView tvLongitude, View viewDivide, SwitchButton voicePromptCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivLocationShare = ivLocationShare;
    this.ivNsew = ivNsew;
    this.laLocationShareStarting = laLocationShareStarting;
    this.layoutTools = layoutTools;
    this.layoutUser = layoutUser;
    this.line = line;
    this.lineKit = lineKit;
    this.mapIconLocationShareIv = mapIconLocationShareIv;
    this.mapIconLocationShareLl = mapIconLocationShareLl;
    this.mapIconMyLocateIv = mapIconMyLocateIv;
    this.mapIconZoomBigIv = mapIconZoomBigIv;
    this.mapIconZoomLayout = mapIconZoomLayout;
    this.mapIconZoomSmallIv = mapIconZoomSmallIv;
    this.mapKitIv = mapKitIv;
    this.mapSwitchTypeBtn = mapSwitchTypeBtn;
    this.mapView = mapView;
    this.pointCenter = pointCenter;
    this.titleBarCurrent = titleBarCurrent;
    this.titleBarLeft = titleBarLeft;
    this.titleBarRight = titleBarRight;
    this.titleBarTitle = titleBarTitle;
    this.topHaveMcuUpdateClose = topHaveMcuUpdateClose;
    this.topHaveMcuUpdateLayout = topHaveMcuUpdateLayout;
    this.topMcuUpdateImmediately = topMcuUpdateImmediately;
    this.topMcuUpdateTv = topMcuUpdateTv;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceOwner = tvDeviceOwner;
    this.tvDistance = tvDistance;
    this.tvDistanceTip = tvDistanceTip;
    this.tvFrequency = tvFrequency;
    this.tvFrequencyValue = tvFrequencyValue;
    this.tvLatitude = tvLatitude;
    this.tvLocationTip = tvLocationTip;
    this.tvLongitude = tvLongitude;
    this.viewDivide = viewDivide;
    this.voicePromptCheckBox = voicePromptCheckBox;
  }

  /**
   * Fills in the default DataBindingComponent from DataBindingUtil. attachToRoot is passed through
   * to inflation, so a parent together with true adds the layout under that parent.
   */
  @NonNull
  public static ActivityMiSportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMiSportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_mi_sport_map and returns the binding created for
    // it, typed to this class by the explicit type argument.
    return ViewDataBinding.<ActivityMiSportMapBinding>inflateInternal(inflater, R.layout.activity_mi_sport_map, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached and no parent layout params are
   * applied.
   */
  @NonNull
  public static ActivityMiSportMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMiSportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMiSportMapBinding>inflateInternal(inflater, R.layout.activity_mi_sport_map, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_mi_sport_map, such as an activity's content view,
   * using the default component.
   */
  public static ActivityMiSportMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMiSportMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout; a view from another layout yields a
    // different binding type.
    return (ActivityMiSportMapBinding)bind(component, view, R.layout.activity_mi_sport_map);
  }
}
