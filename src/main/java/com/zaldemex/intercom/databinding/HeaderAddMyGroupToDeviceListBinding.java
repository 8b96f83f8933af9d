/*
 * Gives typed access to two LinearLayout rows and one TextView of the
 * header_add_my_group_to_device_list layout. inflate builds the views and passes the root to bind.
 * bind looks the three children up by id in a fixed order. It either returns a binding holding all
 * of them or throws a NullPointerException with the resource name of the first missing one.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class HeaderAddMyGroupToDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNewGroup;

  @NonNull
  public final LinearLayout llScanQr;

  @NonNull
  public final TextView tvMyGroup;

  private HeaderAddMyGroupToDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNewGroup, @NonNull LinearLayout llScanQr, @NonNull TextView tvMyGroup) {
    this.rootView = rootView;
    this.llNewGroup = llNewGroup;
    this.llScanQr = llScanQr;
    this.tvMyGroup = tvMyGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAddMyGroupToDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAddMyGroupToDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a true attachToParent then adds the root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_add_my_group_to_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAddMyGroupToDeviceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If only ll_scan_qr is missing, id still holds its value when the block is left, and the
      // message reports ll_scan_qr.
      id = R.id.ll_new_group;
      LinearLayout llNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (llNewGroup == null) {
        break missingId;
      }

      id = R.id.ll_scan_qr;
      LinearLayout llScanQr = ViewBindings.findChildViewById(rootView, id);
      if (llScanQr == null) {
        break missingId;
      }

      id = R.id.tv_my_group;
      TextView tvMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new HeaderAddMyGroupToDeviceListBinding((LinearLayout) rootView, llNewGroup, llScanQr,
          tvMyGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
