/*
 * Holds typed references to the views of the connect device item, whose root LinearLayout is also
 * exposed as deviceItem. inflate builds the layout and passes it to bind. bind looks up the arrow
 * icon, the BLE icon, the device name text and a plain view by id, and fails fast with the
 * resource name of the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class ConnectDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deviceItem;

  @NonNull
  public final ImageView ivConnectIconArrow;

  @NonNull
  public final ImageView ivConnectIconBle;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final View view;

  private ConnectDeviceItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout deviceItem,
      @NonNull ImageView ivConnectIconArrow, @NonNull ImageView ivConnectIconBle,
      @NonNull TextView tvDeviceName, @NonNull View view) {
    this.rootView = rootView;
    this.deviceItem = deviceItem;
    this.ivConnectIconArrow = ivConnectIconArrow;
    this.ivConnectIconBle = ivConnectIconBle;
    this.tvDeviceName = tvDeviceName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root its layout params. Attaching is
    // done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.connect_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectDeviceItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the view that failed.
    // For example, if tv_device_name is absent, id is R.id.tv_device_name and the message ends
    // with its resource name.
    missingId: {
      // The root is the item itself, so it needs no lookup and can never be reported missing.
      LinearLayout deviceItem = (LinearLayout) rootView;

      id = R.id.iv_connect_icon_arrow;
      ImageView ivConnectIconArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectIconArrow == null) {
        break missingId;
      }

      id = R.id.iv_connect_icon_ble;
      ImageView ivConnectIconBle = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectIconBle == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ConnectDeviceItemBinding((LinearLayout) rootView, deviceItem, ivConnectIconArrow,
          ivConnectIconBle, tvDeviceName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
