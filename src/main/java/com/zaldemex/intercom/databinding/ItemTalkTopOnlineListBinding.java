/*
 * Binds one item_talk_top_online_list entry: a LinearLayout holding a QMUIRadiusImageView avatar,
 * an ImageView and a name TextView. Every path ends in bind, which finds the three children once
 * in field order and throws naming the first absent id, so a returned binding always has all of
 * them. Callers then fill the avatar, image and name through the fields.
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

public final class ItemTalkTopOnlineListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as QMUIRadiusImageView, so the view under iv_contact_avatar must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView ivContactAvatar;

  @NonNull
  public final ImageView ivIsDevice;

  @NonNull
  public final TextView tvName;

  private ItemTalkTopOnlineListBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView ivContactAvatar, @NonNull ImageView ivIsDevice,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivContactAvatar = ivContactAvatar;
    this.ivIsDevice = ivIsDevice;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkTopOnlineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkTopOnlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is a separate step below and fails on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_talk_top_online_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkTopOnlineListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The avatar is checked first, so if it and tv_name are both absent the message reports
      // iv_contact_avatar.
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

      id = R.id.tv_name;
      // Example: an entry with the avatar and iv_is_device but no tv_name leaves id at
      // R.id.tv_name, and the message names that resource.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the entry's root is another layout
      // type.
      return new ItemTalkTopOnlineListBinding((LinearLayout) rootView, ivContactAvatar, ivIsDevice,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
