/*
 * Holds the views of the item_device_list_general layout: a QMUILinearLayout root, three
 * FyTextViews and three ImageViews. Both inflate overloads inflate the layout and hand the root to
 * bind. bind casts the root, resolves the six children by id in a fixed order, and either builds
 * the holder or throws a NullPointerException naming the first id not found. All fields are final
 * and set once in the private constructor.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.view.FyTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemDeviceListGeneralBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * Refers to the same view as rootView; bind casts the root and passes it as both.
   */
  @NonNull
  public final QMUILinearLayout containerLayout;

  @NonNull
  public final FyTextView deviceBleStatus;

  @NonNull
  public final ImageView deviceBleStatusIcon;

  @NonNull
  public final FyTextView deviceName;

  @NonNull
  public final FyTextView deviceType;

  @NonNull
  public final ImageView ivDeviceColor;

  @NonNull
  public final ImageView ivRightPoint;

  private ItemDeviceListGeneralBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout containerLayout, @NonNull FyTextView deviceBleStatus,
      @NonNull ImageView deviceBleStatusIcon, @NonNull FyTextView deviceName,
      @NonNull FyTextView deviceType, @NonNull ImageView ivDeviceColor,
      @NonNull ImageView ivRightPoint) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.deviceBleStatus = deviceBleStatus;
    this.deviceBleStatusIcon = deviceBleStatusIcon;
    this.deviceName = deviceName;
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
  public static ItemDeviceListGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation. A non-null parent only supplies layout params, and
    // attachToParent true relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.item_device_list_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListGeneralBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any lookup if the root is not a QMUILinearLayout.
    QMUILinearLayout containerLayout = (QMUILinearLayout) rootView;

    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.device_ble_status;
      // The generic lookup is cast to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException rather than returning null.
      FyTextView deviceBleStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceBleStatus == null) {
        break missingId;
      }

      id = R.id.device_ble_status_icon;
      ImageView deviceBleStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceBleStatusIcon == null) {
        break missingId;
      }

      id = R.id.device_name;
      FyTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_type;
      FyTextView deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.iv_device_color;
      ImageView ivDeviceColor = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceColor == null) {
        break missingId;
      }

      id = R.id.iv_right_point;
      ImageView ivRightPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPoint == null) {
        break missingId;
      }

      return new ItemDeviceListGeneralBinding((QMUILinearLayout) rootView, containerLayout,
          deviceBleStatus, deviceBleStatusIcon, deviceName, deviceType, ivDeviceColor, ivRightPoint);
    }

    // Reached only through a break. id still holds the failed lookup, so a missing device_type,
    // for example, yields a message ending in the full resource name of device_type.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
