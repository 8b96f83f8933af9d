/*
 * Binds the empty_my_bind_devices_layout layout to its single QMUIRoundButton under a LinearLayout
 * root. inflate creates the tree and calls bind. bind requires btn_add_device to be present and
 * throws a NullPointerException naming it when it is not.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class EmptyMyBindDevicesLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this. bind's cast makes a non-LinearLayout root fail with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAddDevice;

  private EmptyMyBindDevicesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnAddDevice) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMyBindDevicesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMyBindDevicesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the branch below calls addView
    // on it.
    View root = inflater.inflate(R.layout.empty_my_bind_devices_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMyBindDevicesLayoutBinding bind(@NonNull View rootView) {
    // With one lookup, the only ID this can hold at the throw is btn_add_device.
    int id;
    missingId: {
      id = R.id.btn_add_device;
      QMUIRoundButton btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      // Constructed only after the button lookup returned non-null.
      return new EmptyMyBindDevicesLayoutBinding((LinearLayout) rootView, btnAddDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
