/*
 * Plain view binding for activity_my_feedback. inflate creates the layout, then bind looks up the
 * list view and the empty-content layout by id. bind fails with a NullPointerException naming the
 * first id it cannot find. The root must be a LinearLayout, and each reference is fixed once the
 * binding is built.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.LoadMoreListView;

public final class ActivityMyFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadMoreListView myFeedbackListView;

  @NonNull
  public final LinearLayout thisNotHaveContentRl;

  private ActivityMyFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LoadMoreListView myFeedbackListView, @NonNull LinearLayout thisNotHaveContentRl) {
    this.rootView = rootView;
    this.myFeedbackListView = myFeedbackListView;
    this.thisNotHaveContentRl = thisNotHaveContentRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind receives the new root itself. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_my_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still holding the view id that was not found, and the
    // code after the block reports it.
    missingId: {
      id = R.id.my_feedback_list_view;
      LoadMoreListView myFeedbackListView = ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackListView == null) {
        break missingId;
      }

      id = R.id.this_not_have_content_rl;
      LinearLayout thisNotHaveContentRl = ViewBindings.findChildViewById(rootView, id);
      if (thisNotHaveContentRl == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a view of another type fails with
      // ClassCastException.
      return new ActivityMyFeedbackBinding((LinearLayout) rootView, myFeedbackListView,
          thisNotHaveContentRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
