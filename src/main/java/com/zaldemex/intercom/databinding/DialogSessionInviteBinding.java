/*
 * Wraps the view tree of the dialog_session_invite layout, exposing its LinearLayout root, an
 * inviter name TextView and a QMUIRadiusImageView avatar. inflate builds the tree and passes it to
 * bind, and bind checks that both children exist before constructing the object.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class DialogSessionInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inviterName;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  private DialogSessionInviteBinding(@NonNull LinearLayout rootView, @NonNull TextView inviterName,
      @NonNull QMUIRadiusImageView ivAvatar) {
    this.rootView = rootView;
    this.inviterName = inviterName;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSessionInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSessionInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root itself is returned; a parent is still passed so
    // layout params match it, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_session_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSessionInviteBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order: inviter_name first, then iv_avatar. If both are absent, only
    // inviter_name is reported because the first break ends the block.
    missingId: {
      id = R.id.inviter_name;
      TextView inviterName = ViewBindings.findChildViewById(rootView, id);
      if (inviterName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new DialogSessionInviteBinding((LinearLayout) rootView, inviterName, ivAvatar);
    }
    // id still holds the last id tried, which is the missing one, and its resource name goes into
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
