/*
 * Binds the empty_list_layout layout, whose root is a ConstraintLayout, to three typed child
 * fields. inflate creates the views and calls bind. bind looks up each child by ID and constructs
 * the holder only when all three are found, otherwise throwing with the missing ID's resource
 * name.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.view.FyTextView;

public final class EmptyListLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. The cast in bind fails if the layout root is any
   * other class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyDetail;

  @NonNull
  public final ImageView emptyImage;

  /**
   * Typed as the library's FyTextView rather than a plain TextView, so the empty_word view in the
   * layout must be that class.
   */
  @NonNull
  public final FyTextView emptyWord;

  private EmptyListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyDetail, @NonNull ImageView emptyImage,
      @NonNull FyTextView emptyWord) {
    this.rootView = rootView;
    this.emptyDetail = emptyDetail;
    this.emptyImage = emptyImage;
    this.emptyWord = emptyWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here. attachToParent decides
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the throw can name whichever one failed.
    int id;
    missingId: {
      id = R.id.empty_detail;
      TextView emptyDetail = ViewBindings.findChildViewById(rootView, id);
      if (emptyDetail == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // The generic lookup result is cast to FyTextView on assignment, so a view of another class
      // under this ID throws ClassCastException rather than returning null.
      id = R.id.empty_word;
      FyTextView emptyWord = ViewBindings.findChildViewById(rootView, id);
      if (emptyWord == null) {
        break missingId;
      }

      return new EmptyListLayoutBinding((ConstraintLayout) rootView, emptyDetail, emptyImage,
          emptyWord);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
