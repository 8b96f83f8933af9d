/*
 * Holds typed references to the views of the settings layout, found once so callers need not
 * search the tree again. Both inflate overloads create the layout detached and then call bind.
 * bind looks up each required child by id and builds the holder through the private constructor,
 * or throws naming the first id it cannot find. The holder cannot change after that: every field
 * is final and set once in the constructor.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class ActivitySharkSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoSendLocation;

  @NonNull
  public final TextView autoSendLocationTime;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView currentDeviceName;

  @NonNull
  public final LinearLayout deviceNameSelectTalkie;

  @NonNull
  public final RelativeLayout deviceUpdate;

  @NonNull
  public final LinearLayout doubleChannelModel;

  @NonNull
  public final CheckBox doubleChannelSwitchBtn;

  @NonNull
  public final ImageView haveMcuUpdateRedPoint;

  @NonNull
  public final LinearLayout llDeviceActivateItem;

  @NonNull
  public final LinearLayout powerLevelLayout;

  @NonNull
  public final TextView powerLevelValue;

  @NonNull
  public final LinearLayout publicMyLocation;

  @NonNull
  public final CheckBox publicMyLocationSwitchBtn;

  @NonNull
  public final TextView relieveBinding;

  @NonNull
  public final LinearLayout rlDeviceActivate;

  @NonNull
  public final LinearLayout timeUpdateLayout;

  @NonNull
  public final LinearLayout topChannelContainer;

  @NonNull
  public final ImageView updateIcon;

  /**
   * Only bind calls this, after checking each view for null, which is what backs the NonNull
   * annotations on the fields.
   */
  private ActivitySharkSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autoSendLocation, @NonNull TextView autoSendLocationTime,
      @NonNull LinearLayout contentLayout, @NonNull TextView currentDeviceName,
      @NonNull LinearLayout deviceNameSelectTalkie, @NonNull RelativeLayout deviceUpdate,
      @NonNull LinearLayout doubleChannelModel, @NonNull CheckBox doubleChannelSwitchBtn,
      @NonNull ImageView haveMcuUpdateRedPoint, @NonNull LinearLayout llDeviceActivateItem,
      @NonNull LinearLayout powerLevelLayout, @NonNull TextView powerLevelValue,
      @NonNull LinearLayout publicMyLocation, @NonNull CheckBox publicMyLocationSwitchBtn,
      @NonNull TextView relieveBinding, @NonNull LinearLayout rlDeviceActivate,
      @NonNull LinearLayout timeUpdateLayout, @NonNull LinearLayout topChannelContainer,
      @NonNull ImageView updateIcon) {
    this.rootView = rootView;
    this.autoSendLocation = autoSendLocation;
    this.autoSendLocationTime = autoSendLocationTime;
    this.contentLayout = contentLayout;
    this.currentDeviceName = currentDeviceName;
    this.deviceNameSelectTalkie = deviceNameSelectTalkie;
    this.deviceUpdate = deviceUpdate;
    this.doubleChannelModel = doubleChannelModel;
    this.doubleChannelSwitchBtn = doubleChannelSwitchBtn;
    this.haveMcuUpdateRedPoint = haveMcuUpdateRedPoint;
    this.llDeviceActivateItem = llDeviceActivateItem;
    this.powerLevelLayout = powerLevelLayout;
    this.powerLevelValue = powerLevelValue;
    this.publicMyLocation = publicMyLocation;
    this.publicMyLocationSwitchBtn = publicMyLocationSwitchBtn;
    this.relieveBinding = relieveBinding;
    this.rlDeviceActivate = rlDeviceActivate;
    this.timeUpdateLayout = timeUpdateLayout;
    this.topChannelContainer = topChannelContainer;
    this.updateIcon = updateIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, with no further lookup.
    return rootView;
  }

  @NonNull
  public static ActivitySharkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the root are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root rather than
    // the parent, which bind needs. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_shark_setting, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this addView call throws a
      // NullPointerException, so callers that want attachment must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharkSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so when several ids are missing the error
      // names the earliest, for example auto_send_location before update_icon.
      id = R.id.auto_send_location;
      // findChildViewById returns null rather than throwing when no view has the id, which is why
      // each result is checked right away.
      LinearLayout autoSendLocation = ViewBindings.findChildViewById(rootView, id);
      if (autoSendLocation == null) {
        break missingId;
      }

      id = R.id.auto_send_location_time;
      TextView autoSendLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (autoSendLocationTime == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.current_device_name;
      TextView currentDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (currentDeviceName == null) {
        break missingId;
      }

      id = R.id.device_name_select_talkie;
      LinearLayout deviceNameSelectTalkie = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameSelectTalkie == null) {
        break missingId;
      }

      id = R.id.device_update;
      RelativeLayout deviceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (deviceUpdate == null) {
        break missingId;
      }

      id = R.id.double_channel_model;
      LinearLayout doubleChannelModel = ViewBindings.findChildViewById(rootView, id);
      if (doubleChannelModel == null) {
        break missingId;
      }

      id = R.id.double_channel_switch_btn;
      // The typed result comes from the generic return of findChildViewById. A view with this id
      // but another class fails with a ClassCastException at this assignment, not with the
      // missing-view error.
      CheckBox doubleChannelSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (doubleChannelSwitchBtn == null) {
        break missingId;
      }

      id = R.id.have_mcu_update_red_point;
      ImageView haveMcuUpdateRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (haveMcuUpdateRedPoint == null) {
        break missingId;
      }

      id = R.id.ll_device_activate_item;
      LinearLayout llDeviceActivateItem = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceActivateItem == null) {
        break missingId;
      }

      id = R.id.power_level_layout;
      LinearLayout powerLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (powerLevelLayout == null) {
        break missingId;
      }

      id = R.id.power_level_value;
      TextView powerLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (powerLevelValue == null) {
        break missingId;
      }

      id = R.id.public_my_location;
      LinearLayout publicMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (publicMyLocation == null) {
        break missingId;
      }

      id = R.id.public_my_location_switch_btn;
      CheckBox publicMyLocationSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (publicMyLocationSwitchBtn == null) {
        break missingId;
      }

      id = R.id.relieve_binding;
      TextView relieveBinding = ViewBindings.findChildViewById(rootView, id);
      if (relieveBinding == null) {
        break missingId;
      }

      id = R.id.rl_device_activate;
      LinearLayout rlDeviceActivate = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceActivate == null) {
        break missingId;
      }

      id = R.id.time_update_layout;
      LinearLayout timeUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeUpdateLayout == null) {
        break missingId;
      }

      id = R.id.top_channel_container;
      LinearLayout topChannelContainer = ViewBindings.findChildViewById(rootView, id);
      if (topChannelContainer == null) {
        break missingId;
      }

      id = R.id.update_icon;
      ImageView updateIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateIcon == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeed. The root is cast to LinearLayout, which throws
      // ClassCastException if the layout's top element is another type.
      return new ActivitySharkSettingBinding((LinearLayout) rootView, autoSendLocation,
          autoSendLocationTime, contentLayout, currentDeviceName, deviceNameSelectTalkie,
          deviceUpdate, doubleChannelModel, doubleChannelSwitchBtn, haveMcuUpdateRedPoint,
          llDeviceActivateItem, powerLevelLayout, powerLevelValue, publicMyLocation,
          publicMyLocationSwitchBtn, relieveBinding, rlDeviceActivate, timeUpdateLayout,
          topChannelContainer, updateIcon);
    }
    // Turns the numeric id into its full resource name with package, type and entry, so the
    // message reads like package:id/update_icon rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
