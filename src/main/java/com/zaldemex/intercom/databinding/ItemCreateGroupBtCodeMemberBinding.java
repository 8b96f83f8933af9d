/*
 * Binds a member row: a LinearLayout root with a device-marker image, a QMUI rounded avatar and a
 * member-name text view. Inflation always finishes in bind. bind looks the three children up in
 * declaration order and either returns a binding holding all of them or throws for the first
 * absent id.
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

public final class ItemCreateGroupBtCodeMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIsDevice;

  /**
   * The field type requires the layout to use QMUIRadiusImageView under iv_member_avatar, not a
   * plain image view.
   */
  @NonNull
  public final QMUIRadiusImageView ivMemberAvatar;

  @NonNull
  public final TextView tvMemberName;

  private ItemCreateGroupBtCodeMemberBinding(@NonNull LinearLayout rootView,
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
  public static ItemCreateGroupBtCodeMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateGroupBtCodeMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_group_bt_code_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateGroupBtCodeMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order, device image before avatar before name, decides which id is reported
      // when several are missing.
      id = R.id.iv_is_device;
      ImageView ivIsDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivIsDevice == null) {
        break missingId;
      }

      id = R.id.iv_member_avatar;
      // The found view is cast to QMUIRadiusImageView on assignment. A plain ImageView under this
      // id throws ClassCastException instead of breaking to the error path.
      QMUIRadiusImageView ivMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberAvatar == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      return new ItemCreateGroupBtCodeMemberBinding((LinearLayout) rootView, ivIsDevice,
          ivMemberAvatar, tvMemberName);
    }
    // Reached only through a break. For example, if the device image was found but the avatar was
    // not, id holds iv_member_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
