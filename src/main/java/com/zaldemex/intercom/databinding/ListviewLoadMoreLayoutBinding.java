/*
 * Gives typed access to the listview_load_more_layout layout, a LinearLayout root holding an
 * ImageView and a TextView. Both inflate overloads end in bind, which also works on a view
 * inflated elsewhere. bind yields an instance only after both children are found by ID.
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

public final class ListviewLoadMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadMoreIcon;

  @NonNull
  public final TextView loadMoreText;

  private ListviewLoadMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loadMoreIcon, @NonNull TextView loadMoreText) {
    this.rootView = rootView;
    this.loadMoreIcon = loadMoreIcon;
    this.loadMoreText = loadMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout parameters. The addView below does the
    // attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_load_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewLoadMoreLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The icon is checked first, so when both children are missing the message names
      // load_more_icon.
      id = R.id.load_more_icon;
      ImageView loadMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreIcon == null) {
        break missingId;
      }

      id = R.id.load_more_text;
      TextView loadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListviewLoadMoreLayoutBinding((LinearLayout) rootView, loadMoreIcon, loadMoreText);
    }
    // getResourceName renders the failed ID as a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
