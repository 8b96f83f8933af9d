/*
 * Binds a row made of a LinearLayout root, an image view for a loading animation and a text view
 * for a member name. bind resolves the image first and the name second, and throws for whichever
 * one is missing first. The two inflate overloads differ only in whether a parent is used and
 * attached.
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

public final class ItemCreateGroupBtCodeLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoadingAnimation;

  @NonNull
  public final TextView tvMemberName;

  private ItemCreateGroupBtCodeLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoadingAnimation, @NonNull TextView tvMemberName) {
    this.rootView = rootView;
    this.ivLoadingAnimation = ivLoadingAnimation;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateGroupBtCodeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the row's root element are ignored during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateGroupBtCodeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_group_bt_code_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateGroupBtCodeLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both children are absent, only iv_loading_animation is reported, because the search
      // stops at the first miss.
      id = R.id.iv_loading_animation;
      ImageView ivLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      return new ItemCreateGroupBtCodeLoadingBinding((LinearLayout) rootView, ivLoadingAnimation,
          tvMemberName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat never receives null here, since getResourceName throws Resources.NotFoundException
    // for an unknown id instead of returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
