/*
 * Holds typed references to the views of the activity_seal_setting layout, so callers can reach
 * them without repeated id searches. inflate builds the view tree from that layout and passes its
 * root to bind. bind looks up twenty-two child views by id in a fixed order and stops at the first
 * one it cannot find, throwing with that id's resource name. Only when every lookup succeeds is
 * the private constructor called. So every public field of a returned instance is non-null, and
 * the root is always a LinearLayout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class ActivitySealSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree: the exact view given to bind, cast to LinearLayout, and the value
   * getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoSendLocation;

  @NonNull
  public final TextView autoSendLocationTime;

  @NonNull
  public final LinearLayout buttonFreeCall;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView currentDeviceName;

  @NonNull
  public final LinearLayout deviceNameSelectTalkie;

  @NonNull
  public final RelativeLayout deviceUpdate;

  @NonNull
  public final TextView freeCallLevel;

  @NonNull
  public final LinearLayout haveConnBtEarLayout;

  @NonNull
  public final TextView haveConnBtEarTv;

  @NonNull
  public final ImageView haveMcuUpdateRedPoint;

  @NonNull
  public final LinearLayout helpDeviceConnectBleEar;

  @NonNull
  public final AppCompatImageView itemArrow;

  @NonNull
  public final AppCompatImageView itemIcon;

  @NonNull
  public final LinearLayout llDeviceActivateItem;

  @NonNull
  public final RelativeLayout moreSetting;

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

  @NonNull
  public final ImageView updateIcon;

  /**
   * Only bind calls this, after it has checked each argument for null, so the constructor stores
   * the references without checks of its own.
   */
  private ActivitySealSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autoSendLocation, @NonNull TextView autoSendLocationTime,
      @NonNull LinearLayout buttonFreeCall, @NonNull LinearLayout contentLayout,
      @NonNull TextView currentDeviceName, @NonNull LinearLayout deviceNameSelectTalkie,
      @NonNull RelativeLayout deviceUpdate, @NonNull TextView freeCallLevel,
      @NonNull LinearLayout haveConnBtEarLayout, @NonNull TextView haveConnBtEarTv,
      @NonNull ImageView haveMcuUpdateRedPoint, @NonNull LinearLayout helpDeviceConnectBleEar,
      @NonNull AppCompatImageView itemArrow, @NonNull AppCompatImageView itemIcon,
      @NonNull LinearLayout llDeviceActivateItem, @NonNull RelativeLayout moreSetting,
      @NonNull LinearLayout publicMyLocation, @NonNull CheckBox publicMyLocationSwitchBtn,
      @NonNull TextView relieveBinding, @NonNull LinearLayout rlDeviceActivate,
      @NonNull LinearLayout topChannelContainer, @NonNull ImageView updateIcon) {
    this.rootView = rootView;
    this.autoSendLocation = autoSendLocation;
    this.autoSendLocationTime = autoSendLocationTime;
    this.buttonFreeCall = buttonFreeCall;
    this.contentLayout = contentLayout;
    this.currentDeviceName = currentDeviceName;
    this.deviceNameSelectTalkie = deviceNameSelectTalkie;
    this.deviceUpdate = deviceUpdate;
    this.freeCallLevel = freeCallLevel;
    this.haveConnBtEarLayout = haveConnBtEarLayout;
    this.haveConnBtEarTv = haveConnBtEarTv;
    this.haveMcuUpdateRedPoint = haveMcuUpdateRedPoint;
    this.helpDeviceConnectBleEar = helpDeviceConnectBleEar;
    this.itemArrow = itemArrow;
    this.itemIcon = itemIcon;
    this.llDeviceActivateItem = llDeviceActivateItem;
    this.moreSetting = moreSetting;
    this.publicMyLocation = publicMyLocation;
    this.publicMyLocationSwitchBtn = publicMyLocationSwitchBtn;
    this.relieveBinding = relieveBinding;
    this.rlDeviceActivate = rlDeviceActivate;
    this.topChannelContainer = topChannelContainer;
    this.updateIcon = updateIcon;
  }

  /**
   * Declared with LinearLayout rather than View, narrowing the ViewBinding return type so callers
   * need no cast to use the root as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, so the
   * root's layout_ attributes are dropped until the view is added somewhere.
   */
  @NonNull
  public static ActivitySealSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySealSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attaching is done
    // by hand below because inflating with attach set to true would return the parent instead of
    // the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_seal_setting, parent, false);
    // attachToParent may only be true when parent is non-null. The view is added before bind runs,
    // so if a lookup then fails the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySealSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below. A normal exit
    // happens only through the return at its end, so reaching the code after the block means id
    // holds the missing view's id.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first in this
      // order is reported. For example, if both auto_send_location_time and update_icon are
      // absent, the message names auto_send_location_time.
      id = R.id.auto_send_location;
      // findChildViewById searches the views under rootView, not rootView itself. Its generic
      // result is assigned to the declared type, so a view with this id but of another class
      // causes a ClassCastException rather than the missing-view error.
      LinearLayout autoSendLocation = ViewBindings.findChildViewById(rootView, id);
      if (autoSendLocation == null) {
        break missingId;
      }

      id = R.id.auto_send_location_time;
      TextView autoSendLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (autoSendLocationTime == null) {
        break missingId;
      }

      id = R.id.button_free_call;
      LinearLayout buttonFreeCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonFreeCall == null) {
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

      id = R.id.free_call_level;
      TextView freeCallLevel = ViewBindings.findChildViewById(rootView, id);
      if (freeCallLevel == null) {
        break missingId;
      }

      id = R.id.have_conn_bt_ear_layout;
      LinearLayout haveConnBtEarLayout = ViewBindings.findChildViewById(rootView, id);
      if (haveConnBtEarLayout == null) {
        break missingId;
      }

      id = R.id.have_conn_bt_ear_tv;
      TextView haveConnBtEarTv = ViewBindings.findChildViewById(rootView, id);
      if (haveConnBtEarTv == null) {
        break missingId;
      }

      id = R.id.have_mcu_update_red_point;
      ImageView haveMcuUpdateRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (haveMcuUpdateRedPoint == null) {
        break missingId;
      }

      id = R.id.help_device_connect_ble_ear;
      LinearLayout helpDeviceConnectBleEar = ViewBindings.findChildViewById(rootView, id);
      if (helpDeviceConnectBleEar == null) {
        break missingId;
      }

      id = R.id.item_arrow;
      AppCompatImageView itemArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
        break missingId;
      }

      id = R.id.item_icon;
      AppCompatImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.ll_device_activate_item;
      LinearLayout llDeviceActivateItem = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceActivateItem == null) {
        break missingId;
      }

      id = R.id.more_setting;
      RelativeLayout moreSetting = ViewBindings.findChildViewById(rootView, id);
      if (moreSetting == null) {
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

      id = R.id.update_icon;
      ImageView updateIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of another class throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivitySealSettingBinding((LinearLayout) rootView, autoSendLocation,
          autoSendLocationTime, buttonFreeCall, contentLayout, currentDeviceName,
          deviceNameSelectTalkie, deviceUpdate, freeCallLevel, haveConnBtEarLayout,
          haveConnBtEarTv, haveMcuUpdateRedPoint, helpDeviceConnectBleEar, itemArrow, itemIcon,
          llDeviceActivateItem, moreSetting, publicMyLocation, publicMyLocationSwitchBtn,
          relieveBinding, rlDeviceActivate, topChannelContainer, updateIcon);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as one
    // ending in id/update_icon, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException ends the call, so a partly filled binding is never
    // returned and callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
