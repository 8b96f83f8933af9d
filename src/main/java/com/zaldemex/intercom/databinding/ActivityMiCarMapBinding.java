/*
 * Declares typed, non-null references to the views of the activity_mi_car_map layout, together
 * with static ways to obtain them. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view already inflated from
 * it. Overloads without a component argument pass DataBindingUtil's default component. The
 * protected constructor only stores the views it receives, so a subclass decides which view fills
 * each field; in this document ActivityMiCarMapBindingImpl takes them from its slot array.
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
 * Abstract, so the views come only from a subclass constructor; the subclass's argument order must
 * match the parameter order declared here.
 */
public abstract class ActivityMiCarMapBinding extends ViewDataBinding {
  /**
   * A QMUI rounded image view; ActivityMiCarMapBindingImpl fills it from slot 20, the iv_avatar
   * id.
   */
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
   * Filled from the view with id line_kit_; the trailing underscore of that id does not appear in
   * this field's name.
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
   * The AMap map view from slot 1; this class holds only the reference and makes no map lifecycle
   * calls itself.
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

  /**
   * Typed as SwitchButton, not as a CheckBox, although its id ends in checkBox.
   */
  @NonNull
  public final SwitchButton voicePromptCheckBox;

  /**
   * Parameters run in alphabetical order of field name, not in layout order, and each is stored as
   * given with no null check. _localFieldCount goes to ViewDataBinding; the subclass in this
   * document passes 0.
   */
  protected ActivityMiCarMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Inflates with no parent and the default component by forwarding to the component overload
   * below.
   */
  @NonNull
  public static ActivityMiCarMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent, the parent supplies layout params for the root; attachToParent true also adds
   * the root to that parent.
   */
  @NonNull
  public static ActivityMiCarMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the next overload, both inflating
   * R.layout.activity_mi_car_map through inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityMiCarMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMiCarMapBinding>inflateInternal(inflater, R.layout.activity_mi_car_map, parent, attachToParent, component);
  }

  /**
   * Passes a null parent and false, so the root view is inflated without being attached to any
   * container.
   */
  @NonNull
  @Deprecated
  public static ActivityMiCarMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMiCarMapBinding>inflateInternal(inflater, R.layout.activity_mi_car_map, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static ActivityMiCarMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id and view to ViewDataBinding.bind and casts the result to this type.
   */
  @Deprecated
  public static ActivityMiCarMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMiCarMapBinding)bind(component, view, R.layout.activity_mi_car_map);
  }
}
