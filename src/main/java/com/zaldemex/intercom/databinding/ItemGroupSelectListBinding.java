/*
 * Binds the item_group_select_list layout, exposing a check image, a NineGridImageView for the
 * group avatar, and count and name texts as final fields. inflate inflates the layout and then
 * calls bind. bind resolves each child by id and returns an instance only when all four exist;
 * otherwise it throws naming the first missing id, so a caller never receives a partly filled
 * binding.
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
import com.zaldemex.library.widget.groupAdatar.NineGridImageView;

public final class ItemGroupSelectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * The view type comes from the com.zaldemex.library module; bind assigns whatever view carries
   * ngiv_group_avatar to this type, so the layout must declare it as that class.
   */
  @NonNull
  public final NineGridImageView ngivGroupAvatar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private ItemGroupSelectListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull NineGridImageView ngivGroupAvatar, @NonNull TextView tvCount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ngivGroupAvatar = ngivGroupAvatar;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets this layout's root, while parent still supplies
    // layout params; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_group_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSelectListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of lookups fixes which id is reported. With iv_check present but ngiv_group_avatar
    // and tv_name absent, id is R.id.ngiv_group_avatar when the block exits.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ngiv_group_avatar;
      NineGridImageView ngivGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ngivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast, not searched, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new ItemGroupSelectListBinding((LinearLayout) rootView, ivCheck, ngivGroupAvatar,
          tvCount, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
