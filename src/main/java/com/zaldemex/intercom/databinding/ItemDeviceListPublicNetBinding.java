/*
 * Holds the views of the item_device_list_public_net layout: a QMUILinearLayout root, four
 * FyTextViews, three ImageViews and an AppCompatImageView. inflate builds the tree and passes its
 * root to bind. bind casts the root, resolves the eight children by id in the order of their
 * fields, and throws a NullPointerException for the first one not found; only a full set of views
 * produces a holder.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.view.FyTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemDeviceListPublicNetBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * Same instance as rootView, because bind reuses the cast root for this field.
   */
  @NonNull
  public final QMUILinearLayout containerLayout;

  @NonNull
  public final FyTextView deviceName;

  @NonNull
  public final FyTextView devicePower;

  @NonNull
  public final ImageView devicePowerIcon;

  @NonNull
  public final FyTextView deviceStatus;

  @NonNull
  public final ImageView deviceStatusIcon;

  @NonNull
  public final FyTextView deviceType;

  /**
   * Typed as AppCompatImageView, so the view under iv_device_color must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivDeviceColor;

  @NonNull
  public final ImageView ivRightPoint;

  /**
   * Private; callers obtain instances only through bind or inflate.
   */
  private ItemDeviceListPublicNetBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout containerLayout, @NonNull FyTextView deviceName,
      @NonNull FyTextView devicePower, @NonNull ImageView devicePowerIcon,
      @NonNull FyTextView deviceStatus, @NonNull ImageView deviceStatusIcon,
      @NonNull FyTextView deviceType, @NonNull AppCompatImageView ivDeviceColor,
      @NonNull ImageView ivRightPoint) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.deviceName = deviceName;
    this.devicePower = devicePower;
    this.devicePowerIcon = devicePowerIcon;
    this.deviceStatus = deviceStatus;
    this.deviceStatusIcon = deviceStatusIcon;
    this.deviceType = deviceType;
    this.ivDeviceColor = ivDeviceColor;
    this.ivRightPoint = ivRightPoint;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListPublicNetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListPublicNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here; a parent only provides layout params. Asking to attach
    // with a null parent makes the addView below throw.
    View root = inflater.inflate(R.layout.item_device_list_public_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListPublicNetBinding bind(@NonNull View rootView) {
    // A root that is not a QMUILinearLayout throws ClassCastException here, before any child
    // lookup.
    QMUILinearLayout containerLayout = (QMUILinearLayout) rootView;

    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // Each step records the id before searching, so after a break the id names the lookup that
    // came back null. With device_power and device_status both absent, device_power is reported.
    missingId: {
      id = R.id.device_name;
      FyTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_power;
      FyTextView devicePower = ViewBindings.findChildViewById(rootView, id);
      if (devicePower == null) {
        break missingId;
      }

      id = R.id.device_power_icon;
      ImageView devicePowerIcon = ViewBindings.findChildViewById(rootView, id);
      if (devicePowerIcon == null) {
        break missingId;
      }

      id = R.id.device_status;
      FyTextView deviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatus == null) {
        break missingId;
      }

      id = R.id.device_status_icon;
      ImageView deviceStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusIcon == null) {
        break missingId;
      }

      id = R.id.device_type;
      FyTextView deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.iv_device_color;
      AppCompatImageView ivDeviceColor = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceColor == null) {
        break missingId;
      }

      id = R.id.iv_right_point;
      ImageView ivRightPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPoint == null) {
        break missingId;
      }

      return new ItemDeviceListPublicNetBinding((QMUILinearLayout) rootView, containerLayout,
          deviceName, devicePower, devicePowerIcon, deviceStatus, deviceStatusIcon, deviceType,
          ivDeviceColor, ivRightPoint);
    }

    // Builds the message from the full resource name of the recorded id rather than its raw
    // integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
