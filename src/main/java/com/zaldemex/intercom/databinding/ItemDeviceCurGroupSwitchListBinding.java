/*
 * Binds a selectable list row made of a LinearLayout root, a check-mark image and a name text
 * view. The inflate overloads inflate the row and pass it to bind. bind finds the check image and
 * then the name, and either returns a binding holding both or throws for the first one missing.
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

public final class ItemDeviceCurGroupSwitchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvName;

  private ItemDeviceCurGroupSwitchListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceCurGroupSwitchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceCurGroupSwitchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_cur_group_switch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceCurGroupSwitchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the check image is absent, the name is never searched for, so fixing one missing id can
      // reveal the next.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new ItemDeviceCurGroupSwitchListBinding((LinearLayout) rootView, ivCheck, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, not InflateException, so code that catches only
    // inflation errors will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
