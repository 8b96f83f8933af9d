/*
 * Holds the views of the item_dialog_talk_list layout: a LinearLayout root, a FrameLayout, a
 * QMUIRadiusImageView, two ImageViews and a TextView. inflate inflates the layout and passes its
 * root to bind. bind finds the five children by id in a fixed order and either returns the holder
 * or throws a NullPointerException naming the first id not found.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemDialogTalkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bgNotEnterDialogGroup;

  @NonNull
  public final QMUIRadiusImageView ivContactAvatar;

  @NonNull
  public final ImageView ivIsDevice;

  @NonNull
  public final ImageView ivLoadingAnimation;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so a holder exists only once bind has found every view.
   */
  private ItemDialogTalkListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bgNotEnterDialogGroup, @NonNull QMUIRadiusImageView ivContactAvatar,
      @NonNull ImageView ivIsDevice, @NonNull ImageView ivLoadingAnimation,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bgNotEnterDialogGroup = bgNotEnterDialogGroup;
    this.ivContactAvatar = ivContactAvatar;
    this.ivIsDevice = ivIsDevice;
    this.ivLoadingAnimation = ivLoadingAnimation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogTalkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, returning a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogTalkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only supplies layout params. attachToParent
    // true then adds the root with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_talk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogTalkListBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.bg_not_enter_dialog_group;
      // The result is cast to FrameLayout at this assignment, so a differently typed view under
      // this id throws ClassCastException.
      FrameLayout bgNotEnterDialogGroup = ViewBindings.findChildViewById(rootView, id);
      if (bgNotEnterDialogGroup == null) {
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

      id = R.id.iv_loading_animation;
      ImageView ivLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemDialogTalkListBinding((LinearLayout) rootView, bgNotEnterDialogGroup,
          ivContactAvatar, ivIsDevice, ivLoadingAnimation, tvName);
    }

    // Only reached via break. A missing iv_loading_animation, for instance, leaves id set to it,
    // and the message ends with its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
