/*
 * Binds the item_member_select_list_black layout, exposing a check image, the contact avatar, a
 * device-marker image and the display name text. The fields and checks match
 * ItemMemberSelectListBinding; only the inflated layout differs, so each layout needs the same
 * four ids. inflate inflates and then calls bind. bind returns a full instance or throws naming
 * the first missing id.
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

public final class ItemMemberSelectListBlackBinding implements ViewBinding {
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

  private ItemMemberSelectListBlackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull QMUIRadiusImageView ivContactAvatar,
      @NonNull ImageView ivIsDevice, @NonNull TextView tvContactDisplayName) {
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
  public static ItemMemberSelectListBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberSelectListBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root and still applies the parent's
    // layout params; addView attaches it only on request, and a null parent there throws.
    View root = inflater.inflate(R.layout.item_member_select_list_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberSelectListBlackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow a fixed order, so the first absent view wins. With iv_check missing, the
    // block exits immediately with id equal to R.id.iv_check, and the three later ids are never
    // searched.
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemMemberSelectListBlackBinding((LinearLayout) rootView, ivCheck, ivContactAvatar,
          ivIsDevice, tvContactDisplayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
