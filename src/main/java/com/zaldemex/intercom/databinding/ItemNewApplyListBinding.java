/*
 * Binds an application-list row layout: a LinearLayout root holding an accept button, an avatar, a
 * device icon, a processedState text, a name and a verify-message text. inflate creates the row
 * and delegates to bind. bind resolves the six children by id in a fixed order and returns a
 * binding only if every one exists; otherwise it throws, naming the first absent id.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemNewApplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the QMUI round button; bind assigns the found view to this type directly.
   */
  @NonNull
  public final QMUIRoundButton btnAccept;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivIsDevice;

  @NonNull
  public final TextView processedState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVerifyMsg;

  private ItemNewApplyListBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnAccept, @NonNull QMUIRadiusImageView ivAvatar,
      @NonNull ImageView ivIsDevice, @NonNull TextView processedState, @NonNull TextView tvName,
      @NonNull TextView tvVerifyMsg) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.ivAvatar = ivAvatar;
    this.ivIsDevice = ivIsDevice;
    this.processedState = processedState;
    this.tvName = tvName;
    this.tvVerifyMsg = tvVerifyMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false and then calling addView separately means a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_new_apply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewApplyListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // findChildViewById is generic, so a child with this id but a different view class throws
      // ClassCastException on assignment rather than taking the missing-id path.
      id = R.id.btn_accept;
      QMUIRoundButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, so at any break id names exactly the child
      // that was not found.
      id = R.id.iv_is_device;
      ImageView ivIsDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivIsDevice == null) {
        break missingId;
      }

      id = R.id.processed_state;
      TextView processedState = ViewBindings.findChildViewById(rootView, id);
      if (processedState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_verify_msg;
      TextView tvVerifyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyMsg == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the root cast happens here, last of
      // all.
      return new ItemNewApplyListBinding((LinearLayout) rootView, btnAccept, ivAvatar, ivIsDevice, processedState, tvName, tvVerifyMsg);
    }
    // For example, if btn_accept, iv_avatar and iv_is_device exist but processed_state does not,
    // the message ends in "id/processed_state".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
