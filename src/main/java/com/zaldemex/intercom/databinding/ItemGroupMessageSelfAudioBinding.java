/*
 * Binds the item_group_message_self_audio layout, giving final fields for the avatar, the audio
 * container with its play icon and length text, and the message time. Unlike the other-audio row
 * above, it has no member-name or device-marker view. inflate produces the tree and hands it to
 * bind, which checks each required child in order and throws on the first absent one. The result
 * is an instance whose fields are all non-null.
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

public final class ItemGroupMessageSelfAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final QMUIRadiusImageView ivMemberAvatar;

  /**
   * Looked up among the root's descendants, so this container is never the root view itself.
   */
  @NonNull
  public final LinearLayout layoutSelfAudio;

  @NonNull
  public final TextView tvAudioLen;

  @NonNull
  public final TextView tvMsgTime;

  private ItemGroupMessageSelfAudioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAudioPlay, @NonNull QMUIRadiusImageView ivMemberAvatar,
      @NonNull LinearLayout layoutSelfAudio, @NonNull TextView tvAudioLen,
      @NonNull TextView tvMsgTime) {
    this.rootView = rootView;
    this.ivAudioPlay = ivAudioPlay;
    this.ivMemberAvatar = ivMemberAvatar;
    this.layoutSelfAudio = layoutSelfAudio;
    this.tvAudioLen = tvAudioLen;
    this.tvMsgTime = tvMsgTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMessageSelfAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMessageSelfAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is done separately so
    // bind receives this layout's root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_group_message_self_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMessageSelfAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Five lookups run in order. If, say, only tv_audio_len is missing, the first three succeed,
    // id becomes R.id.tv_audio_len, and the break sends that id to the error message below.
    missingId: {
      id = R.id.iv_audio_play;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.iv_member_avatar;
      QMUIRadiusImageView ivMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberAvatar == null) {
        break missingId;
      }

      id = R.id.layout_self_audio;
      LinearLayout layoutSelfAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelfAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio_len;
      TextView tvAudioLen = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioLen == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemGroupMessageSelfAudioBinding((LinearLayout) rootView, ivAudioPlay,
          ivMemberAvatar, layoutSelfAudio, tvAudioLen, tvMsgTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
