/*
 * Binds the feedback_list_view_item layout to two TextViews, feedbackContent and feedbackTime,
 * under a LinearLayout root. inflate creates the views and delegates to bind. bind looks up both
 * IDs and builds the holder only when both exist, otherwise throwing a NullPointerException that
 * carries the missing ID's resource name.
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

public final class FeedbackListViewItemBinding implements ViewBinding {
  /**
   * getRoot returns this. bind's cast requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedbackContent;

  @NonNull
  public final TextView feedbackTime;

  private FeedbackListViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedbackContent, @NonNull TextView feedbackTime) {
    this.rootView = rootView;
    this.feedbackContent = feedbackContent;
    this.feedbackTime = feedbackTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that supplies no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params match it. The addView below does any attaching
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.feedback_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackListViewItemBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress for use in the error message.
    int id;
    missingId: {
      // feedback_content is checked before feedback_time, so a layout missing both reports
      // feedback_content.
      id = R.id.feedback_content;
      TextView feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.feedback_time;
      TextView feedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTime == null) {
        break missingId;
      }

      // Runs only after both TextViews were found.
      return new FeedbackListViewItemBinding((LinearLayout) rootView, feedbackContent,
          feedbackTime);
    }
    // getResourceName gives the readable name of the absent view for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
