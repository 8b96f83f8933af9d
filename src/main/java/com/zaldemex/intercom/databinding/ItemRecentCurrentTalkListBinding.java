/*
 * Binds a recent-talk row layout: a LinearLayout root holding a bottomTitle text and an
 * item_layout ConstraintLayout, along with a group avatar grid, tvLastMsg, tvLastTime, tvName and
 * an image named volumeNotice. inflate builds the row from its layout resource and hands it to
 * bind. bind looks up the seven children in a fixed order, stopping at the first missing one. It
 * either returns a binding holding them all or throws with that id's resource name.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.groupAdatar.NineGridImageView;

public final class ItemRecentCurrentTalkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomTitle;

  /**
   * A ConstraintLayout found by id below the root; it is not the root, which is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final NineGridImageView ngivGroupAvatar;

  @NonNull
  public final TextView tvLastMsg;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatImageView volumeNotice;

  /**
   * Private, so every instance has passed bind's seven presence checks.
   */
  private ItemRecentCurrentTalkListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomTitle, @NonNull ConstraintLayout itemLayout,
      @NonNull NineGridImageView ngivGroupAvatar, @NonNull TextView tvLastMsg,
      @NonNull TextView tvLastTime, @NonNull TextView tvName,
      @NonNull AppCompatImageView volumeNotice) {
    this.rootView = rootView;
    this.bottomTitle = bottomTitle;
    this.itemLayout = itemLayout;
    this.ngivGroupAvatar = ngivGroupAvatar;
    this.tvLastMsg = tvLastMsg;
    this.tvLastTime = tvLastTime;
    this.tvName = tvName;
    this.volumeNotice = volumeNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentCurrentTalkListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is created unattached and its root's layout_ attributes have no
    // container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentCurrentTalkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so addView below is the only place the row joins the parent; a
    // true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_recent_current_talk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentCurrentTalkListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups stop at the first null, so with several children missing only the earliest in this
      // order is reported.
      id = R.id.bottom_title;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.ngiv_group_avatar;
      NineGridImageView ngivGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ngivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.tv_last_msg;
      TextView tvLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMsg == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This is the last lookup, so its failure is reported only when the six children before it
      // were all present.
      id = R.id.volume_notice;
      AppCompatImageView volumeNotice = ViewBindings.findChildViewById(rootView, id);
      if (volumeNotice == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemRecentCurrentTalkListBinding((LinearLayout) rootView, bottomTitle, itemLayout,
          ngivGroupAvatar, tvLastMsg, tvLastTime, tvName, volumeNotice);
    }
    // For example, if tv_last_time is absent, id was last set to R.id.tv_last_time and the message
    // ends in "id/tv_last_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
