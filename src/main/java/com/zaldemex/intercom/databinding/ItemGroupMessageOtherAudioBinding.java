/*
 * Holds typed references to the child views of the item_group_message_other_audio layout, so a
 * caller can fill in the sender, audio and time of one row without searching the tree. inflate
 * builds the tree and always ends in bind. bind looks each child up in a fixed order and either
 * returns a complete instance or throws, so no field is ever null. The outer root must be a
 * LinearLayout, because bind casts it.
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

public final class ItemGroupMessageOtherAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivIsDevice;

  @NonNull
  public final QMUIRadiusImageView ivMemberAvatar;

  /**
   * Found by id among the root's descendants, so this is always a different view from rootView
   * even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutOtherAudio;

  @NonNull
  public final TextView tvAudioLen;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMsgTime;

  private ItemGroupMessageOtherAudioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAudioPlay, @NonNull ImageView ivIsDevice,
      @NonNull QMUIRadiusImageView ivMemberAvatar, @NonNull LinearLayout layoutOtherAudio,
      @NonNull TextView tvAudioLen, @NonNull TextView tvMemberName, @NonNull TextView tvMsgTime) {
    this.rootView = rootView;
    this.ivAudioPlay = ivAudioPlay;
    this.ivIsDevice = ivIsDevice;
    this.ivMemberAvatar = ivMemberAvatar;
    this.layoutOtherAudio = layoutOtherAudio;
    this.tvAudioLen = tvAudioLen;
    this.tvMemberName = tvMemberName;
    this.tvMsgTime = tvMsgTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMessageOtherAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMessageOtherAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params while returning
    // the root itself for bind; addView then attaches it only on request, and a null parent there
    // would throw.
    View root = inflater.inflate(R.layout.item_group_message_other_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMessageOtherAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and each one overwrites id before it is tried. For example, if
    // iv_member_avatar and tv_msg_time are both missing, the block exits at the third lookup with
    // id equal to R.id.iv_member_avatar, and only that name reaches the exception. Fixing it and
    // rebinding would then report tv_msg_time.
    missingId: {
      id = R.id.iv_audio_play;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.iv_is_device;
      ImageView ivIsDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivIsDevice == null) {
        break missingId;
      }

      id = R.id.iv_member_avatar;
      QMUIRadiusImageView ivMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberAvatar == null) {
        break missingId;
      }

      id = R.id.layout_other_audio;
      LinearLayout layoutOtherAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio_len;
      TextView tvAudioLen = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioLen == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      return new ItemGroupMessageOtherAudioBinding((LinearLayout) rootView, ivAudioPlay, ivIsDevice,
          ivMemberAvatar, layoutOtherAudio, tvAudioLen, tvMemberName, tvMsgTime);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message; the exception is a NullPointerException, so callers catching the general case see
    // it as such.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
