/*
 * Holds the views of the item_group_detail_member layout: a LinearLayout root, an ImageView, a
 * QMUIRadiusImageView and a TextView. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up the three children by id in order and throws a NullPointerException for
 * the first missing one, otherwise building the holder.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemGroupDetailMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIsDevice;

  @NonNull
  public final QMUIRadiusImageView ivMemberAvatar;

  @NonNull
  public final TextView tvMemberName;

  private ItemGroupDetailMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIsDevice, @NonNull QMUIRadiusImageView ivMemberAvatar,
      @NonNull TextView tvMemberName) {
    this.rootView = rootView;
    this.ivIsDevice = ivIsDevice;
    this.ivMemberAvatar = ivMemberAvatar;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDetailMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDetailMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation. A non-null parent only shapes layout params, and
    // attachToParent true needs parent non-null for addView.
    View root = inflater.inflate(R.layout.item_group_detail_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDetailMemberBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // iv_is_device is checked first, so with it and iv_member_avatar both absent the message names
    // iv_is_device.
    missingId: {
      id = R.id.iv_is_device;
      ImageView ivIsDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivIsDevice == null) {
        break missingId;
      }

      id = R.id.iv_member_avatar;
      QMUIRadiusImageView ivMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberAvatar == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemGroupDetailMemberBinding((LinearLayout) rootView, ivIsDevice, ivMemberAvatar,
          tvMemberName);
    }

    // Builds the message from the full resource name of the id left by the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
