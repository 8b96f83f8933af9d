/*
 * Binds the item_talk_msg_load_more_header view: a FrameLayout root with a ProgressBar and two
 * TextViews, one for a load-more message and one for the nothing-to-load message. inflate builds
 * the tree and always ends in bind, which finds the three children in field order and throws
 * naming the first absent id. The binding only holds references; which child is visible at any
 * time is decided by whoever sets them.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class ItemTalkMsgLoadMoreHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a ProgressBar, so the view under pb_loading must be that class or a subclass.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvLoadMoreMsg;

  @NonNull
  public final TextView tvNothingMsgCanLoad;

  private ItemTalkMsgLoadMoreHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvLoadMoreMsg,
      @NonNull TextView tvNothingMsgCanLoad) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.tvLoadMoreMsg = tvLoadMoreMsg;
    this.tvNothingMsgCanLoad = tvNothingMsgCanLoad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkMsgLoadMoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkMsgLoadMoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the header is added to it afterwards
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_talk_msg_load_more_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkMsgLoadMoreHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The progress bar is checked first, so its absence masks any missing TextView in the
      // message.
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_load_more_msg;
      TextView tvLoadMoreMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreMsg == null) {
        break missingId;
      }

      id = R.id.tv_nothing_msg_can_load;
      // Example: with pb_loading and tv_load_more_msg present but tv_nothing_msg_can_load absent,
      // id ends as R.id.tv_nothing_msg_can_load and the constructor is skipped.
      TextView tvNothingMsgCanLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvNothingMsgCanLoad == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a FrameLayout for the cast.
      return new ItemTalkMsgLoadMoreHeaderBinding((FrameLayout) rootView, pbLoading, tvLoadMoreMsg,
          tvNothingMsgCanLoad);
    }
    // getResourceName converts the stored integer into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
