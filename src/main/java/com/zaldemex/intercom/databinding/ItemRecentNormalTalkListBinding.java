/*
 * Binds a recent-talk row layout: a LinearLayout root holding a bottomTitle FyTextView, an
 * item_layout ConstraintLayout, a group avatar grid, and tvLastMsg, tvLastTime and tvName texts.
 * inflate builds the row and delegates to bind. bind resolves the six children by id in order and
 * returns a binding only if all exist; otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.groupAdatar.NineGridImageView;
import com.zaldemex.library.widget.view.FyTextView;

public final class ItemRecentNormalTalkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FyTextView, so the view with this id in the layout must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FyTextView bottomTitle;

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

  /**
   * Private, so instances come only from bind after each child is confirmed present.
   */
  private ItemRecentNormalTalkListBinding(@NonNull LinearLayout rootView,
      @NonNull FyTextView bottomTitle, @NonNull ConstraintLayout itemLayout,
      @NonNull NineGridImageView ngivGroupAvatar, @NonNull TextView tvLastMsg,
      @NonNull TextView tvLastTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bottomTitle = bottomTitle;
    this.itemLayout = itemLayout;
    this.ngivGroupAvatar = ngivGroupAvatar;
    this.tvLastMsg = tvLastMsg;
    this.tvLastTime = tvLastTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentNormalTalkListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is returned unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentNormalTalkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below runs only for a true attachToParent
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recent_normal_talk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentNormalTalkListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break always leaves id naming the child that was
      // not found.
      id = R.id.bottom_title;
      FyTextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      // The ConstraintLayout is searched for below the root, so it must be a descendant and cannot
      // be the root itself.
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

      // Reached only when all six lookups succeeded; the cast here throws ClassCastException on a
      // root that is not a LinearLayout.
      return new ItemRecentNormalTalkListBinding((LinearLayout) rootView, bottomTitle, itemLayout,
          ngivGroupAvatar, tvLastMsg, tvLastTime, tvName);
    }
    // For example, if bottom_title and item_layout are found but ngiv_group_avatar is not, the
    // message ends in "id/ngiv_group_avatar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
