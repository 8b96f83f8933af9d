/*
 * Binds the settings screen layout to typed fields: inflate turns the layout resource into views,
 * bind looks up fourteen required child views by id and hands them to the private constructor, and
 * callers then reach the rows, labels and two check boxes through the public final fields. A
 * binding is built only when every lookup succeeds. Otherwise bind throws before any object
 * exists, naming the first id it could not find. getRoot returns the outer LinearLayout, the view
 * a caller would display or add to a container.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class ActivityDolphinSettingBinding implements ViewBinding {
  /**
   * Outer view of the layout, kept private and exposed through getRoot, which narrows the return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once the constructor returns, because bind calls the
   * constructor only after each lookup has succeeded.
   */
  @NonNull
  public final LinearLayout autoSendLocation;

  @NonNull
  public final TextView autoSendLocationTime;

  @NonNull
  public final TextView currentDeviceName;

  @NonNull
  public final LinearLayout deviceNameSelectTalkie;

  @NonNull
  public final LinearLayout deviceSettingContainer;

  @NonNull
  public final LinearLayout deviceUpdate;

  @NonNull
  public final LinearLayout doubleFrequencyModel;

  @NonNull
  public final CheckBox doubleFrequencyModelSwitchBtn;

  @NonNull
  public final LinearLayout llDeviceActivateItem;

  @NonNull
  public final LinearLayout publicMyLocation;

  @NonNull
  public final CheckBox publicMyLocationSwitchBtn;

  @NonNull
  public final TextView relieveBinding;

  @NonNull
  public final LinearLayout rlDeviceActivate;

  @NonNull
  public final LinearLayout topChannelContainer;

  /**
   * Only bind calls this constructor, so all arguments have already been checked for null and are
   * stored without further checks.
   */
  private ActivityDolphinSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autoSendLocation, @NonNull TextView autoSendLocationTime,
      @NonNull TextView currentDeviceName, @NonNull LinearLayout deviceNameSelectTalkie,
      @NonNull LinearLayout deviceSettingContainer, @NonNull LinearLayout deviceUpdate,
      @NonNull LinearLayout doubleFrequencyModel, @NonNull CheckBox doubleFrequencyModelSwitchBtn,
      @NonNull LinearLayout llDeviceActivateItem, @NonNull LinearLayout publicMyLocation,
      @NonNull CheckBox publicMyLocationSwitchBtn, @NonNull TextView relieveBinding,
      @NonNull LinearLayout rlDeviceActivate, @NonNull LinearLayout topChannelContainer) {
    this.rootView = rootView;
    this.autoSendLocation = autoSendLocation;
    this.autoSendLocationTime = autoSendLocationTime;
    this.currentDeviceName = currentDeviceName;
    this.deviceNameSelectTalkie = deviceNameSelectTalkie;
    this.deviceSettingContainer = deviceSettingContainer;
    this.deviceUpdate = deviceUpdate;
    this.doubleFrequencyModel = doubleFrequencyModel;
    this.doubleFrequencyModelSwitchBtn = doubleFrequencyModelSwitchBtn;
    this.llDeviceActivateItem = llDeviceActivateItem;
    this.publicMyLocation = publicMyLocation;
    this.publicMyLocationSwitchBtn = publicMyLocationSwitchBtn;
    this.relieveBinding = relieveBinding;
    this.rlDeviceActivate = rlDeviceActivate;
    this.topChannelContainer = topChannelContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDolphinSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDolphinSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than the parent; a given parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_dolphin_setting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child id throws even though the root may
    // already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDolphinSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because it is assigned before each search, after a
    // break it names the view that was missing.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the exception
    // below. The order of the checks decides which id is reported: if both auto_send_location_time
    // and relieve_binding are absent, only auto_send_location_time is named.
    missingId: {
      id = R.id.auto_send_location;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the id is absent.
      LinearLayout autoSendLocation = ViewBindings.findChildViewById(rootView, id);
      if (autoSendLocation == null) {
        break missingId;
      }

      id = R.id.auto_send_location_time;
      TextView autoSendLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (autoSendLocationTime == null) {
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

      id = R.id.device_setting_container;
      LinearLayout deviceSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingContainer == null) {
        break missingId;
      }

      id = R.id.device_update;
      LinearLayout deviceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (deviceUpdate == null) {
        break missingId;
      }

      id = R.id.double_frequency_model;
      LinearLayout doubleFrequencyModel = ViewBindings.findChildViewById(rootView, id);
      if (doubleFrequencyModel == null) {
        break missingId;
      }

      id = R.id.double_frequency_model_switch_btn;
      CheckBox doubleFrequencyModelSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (doubleFrequencyModelSwitchBtn == null) {
        break missingId;
      }

      id = R.id.ll_device_activate_item;
      LinearLayout llDeviceActivateItem = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceActivateItem == null) {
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

      id = R.id.top_channel_container;
      LinearLayout topChannelContainer = ViewBindings.findChildViewById(rootView, id);
      if (topChannelContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityDolphinSettingBinding((LinearLayout) rootView, autoSendLocation,
          autoSendLocationTime, currentDeviceName, deviceNameSelectTalkie, deviceSettingContainer,
          deviceUpdate, doubleFrequencyModel, doubleFrequencyModelSwitchBtn, llDeviceActivateItem,
          publicMyLocation, publicMyLocationSwitchBtn, relieveBinding, rlDeviceActivate,
          topChannelContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
