/*
 * Holds typed references to the views of activity_mi5pro_map, among them a TextureMapView, image
 * views, linear and constraint layouts, many FyTextView texts, a Lottie animation view, a
 * SwitchButton and a ShadowLayout. The protected constructor only stores what a subclass passes.
 * The static inflate and bind methods return this abstract type by handing the layout id to the
 * data binding runtime. No @Bindable variable or variable setter is declared in this class.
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

public abstract class ActivityMi5proMapBinding extends ViewDataBinding {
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

  /**
   * line, lineKit, pointCenter and viewDivide are typed as plain View, so only View methods such
   * as setVisibility are available on them without a cast.
   */
  @NonNull
  public final View line;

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

  /**
   * topHaveMcuUpdateClose and the two topMcu texts are platform ImageView and TextView, unlike
   * most image fields here, which are AppCompatImageView; code that handles them together must use
   * a common supertype.
   */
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
   * Each argument is stored unchanged in the field of the same name. Many parameters share a type,
   * FyTextView and AppCompatImageView above all, so a subclass passing them out of order still
   * compiles but, for instance, leaves tvLatitude pointing at the longitude view.
   */
  protected ActivityMi5proMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView ivAvatar, AppCompatImageView ivLocationShare, AppCompatImageView ivNsew,
      LottieAnimationView laLocationShareStarting, LinearLayout layoutTools,
      ConstraintLayout layoutUser, View line, View lineKit, FyTextView mapIconLocationShareIv,
      LinearLayout mapIconLocationShareLl, AppCompatImageView mapIconMyLocateIv,
      AppCompatImageView mapIconZoomBigIv, LinearLayout mapIconZoomLayout,
      AppCompatImageView mapIconZoomSmallIv, FyTextView mapKitIv, FyTextView mapSwitchTypeBtn,
      TextureMapView mapView, View pointCenter, FyTextView titleBarCurrent,
      AppCompatImageView titleBarLeft, AppCompatImageView titleBarRight, FyTextView titleBarTitle,
      ImageView topHaveMcuUpdateClose, ShadowLayout topHaveMcuUpdateLayout,
      TextView topMcuUpdateImmediately, TextView topMcuUpdateTv, FyTextView tvDeviceName,
      FyTextView tvDeviceOwner, FyTextView tvDistance, FyTextView tvDistanceTip,
      FyTextView tvFrequency, FyTextView tvFrequencyValue, FyTextView tvLatitude,
      FyTextView tvLocationTip, FyTextView tvLongitude, View viewDivide,
      SwitchButton voicePromptCheckBox) {
    // _localFieldCount is the number of observable fields the subclass will watch; this class only
    // forwards it.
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

  @NonNull
  public static ActivityMi5proMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component; with a non-null
    // root and attachToRoot false, root supplies layout params but the view is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMi5proMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_mi5pro_map and returns its binding, typed to this
    // class by the explicit type argument.
    return ViewDataBinding.<ActivityMi5proMapBinding>inflateInternal(inflater, R.layout.activity_mi5pro_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMi5proMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMi5proMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout params and stays detached until the
    // caller adds it.
    return ViewDataBinding.<ActivityMi5proMapBinding>inflateInternal(inflater, R.layout.activity_mi5pro_map, null, false, component);
  }

  public static ActivityMi5proMapBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMi5proMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_mi5pro_map.
    return (ActivityMi5proMapBinding)bind(component, view, R.layout.activity_mi5pro_map);
  }
}
