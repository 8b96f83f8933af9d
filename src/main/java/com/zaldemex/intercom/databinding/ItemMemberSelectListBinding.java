/*
 * Binds the item_member_select_list layout, giving final fields for a check image, the contact
 * avatar, a device-marker image and the contact display name. inflate creates the tree and hands
 * it to bind. bind searches the root's descendants for each id in turn and builds the instance
 * only after all four are found, so every field is non-null. A missing child ends in an exception
 * that names its resource.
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

public final class ItemMemberSelectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final QMUIRadiusImageView ivContactAvatar;

  @NonNull
  public final ImageView ivIsDevice;

  @NonNull
  public final TextView tvContactDisplayName;

  private ItemMemberSelectListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull QMUIRadiusImageView ivContactAvatar, @NonNull ImageView ivIsDevice,
      @NonNull TextView tvContactDisplayName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivContactAvatar = ivContactAvatar;
    this.ivIsDevice = ivIsDevice;
    this.tvContactDisplayName = tvContactDisplayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this root rather than the parent; attaching
    // afterwards with addView keeps that result for bind, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberSelectListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is set before its lookup, so the exit carries the failing one. If iv_check and
    // iv_contact_avatar exist but iv_is_device does not, id equals R.id.iv_is_device and the
    // message names it.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_contact_avatar;
      QMUIRadiusImageView ivContactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivContactAvatar == null) {
        break missingId;
      }

      id = R.id.iv_is_device;
      ImageView ivIsDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivIsDevice == null) {
        break missingId;
      }

      id = R.id.tv_contact_display_name;
      TextView tvContactDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDisplayName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException even
      // though the children were found.
      return new ItemMemberSelectListBinding((LinearLayout) rootView, ivCheck, ivContactAvatar,
          ivIsDevice, tvContactDisplayName);
    }
    // getResourceName yields the full package:type/entry name for the id, making the message
    // readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
