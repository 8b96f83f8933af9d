/*
 * Binds the footer_mi_3_gw_device_detail layout, whose root and single required child addNewGroup
 * are both QMUILinearLayout. inflate builds the tree and passes it to bind. bind requires
 * add_new_group to exist and otherwise throws, naming it.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class FooterMi3GwDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * A child found by ID under the root, typed QMUILinearLayout by the assignment in bind.
   */
  @NonNull
  public final QMUILinearLayout addNewGroup;

  private FooterMi3GwDeviceDetailBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout addNewGroup) {
    this.rootView = rootView;
    this.addNewGroup = addNewGroup;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterMi3GwDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterMi3GwDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here. If attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.footer_mi_3_gw_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterMi3GwDeviceDetailBinding bind(@NonNull View rootView) {
    // The only ID tried is add_new_group, so that is what any error reports.
    int id;
    missingId: {
      id = R.id.add_new_group;
      QMUILinearLayout addNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (addNewGroup == null) {
        break missingId;
      }

      // The root is cast to QMUILinearLayout, so a root of another class throws ClassCastException
      // here.
      return new FooterMi3GwDeviceDetailBinding((QMUILinearLayout) rootView, addNewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
