/*
 * Wraps the dialog_content_frame_view layout so callers reach its root and three frame slots
 * through typed fields instead of repeated lookups. Both inflate overloads end in bind, and a
 * caller may also pass an already inflated root straight to bind. bind checks each required child
 * in a fixed order and builds the binding only when all are present; otherwise it throws, naming
 * the first absent id.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class DialogContentFrameViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind casts the root view itself into this field rather than looking
   * up a child.
   */
  @NonNull
  public final LinearLayout dialogCustomContainer;

  @NonNull
  public final FrameLayout dialogFooterContainer;

  @NonNull
  public final FrameLayout dialogHeaderContainer;

  @NonNull
  public final FrameLayout dialogViewContainer;

  private DialogContentFrameViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogCustomContainer, @NonNull FrameLayout dialogFooterContainer,
      @NonNull FrameLayout dialogHeaderContainer, @NonNull FrameLayout dialogViewContainer) {
    this.rootView = rootView;
    this.dialogCustomContainer = dialogCustomContainer;
    this.dialogFooterContainer = dialogFooterContainer;
    this.dialogHeaderContainer = dialogHeaderContainer;
    this.dialogViewContainer = dialogViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentFrameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentFrameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params, because attach is passed as false;
    // adding happens just below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_content_frame_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentFrameViewBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or this cast throws ClassCastException before any id is
        // checked.
        LinearLayout dialogCustomContainer = (LinearLayout) rootView;
      int id;
      missingId: {
      id = R.id.dialog_footer_container;
      FrameLayout dialogFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogFooterContainer == null) {
        break missingId;
      }

      id = R.id.dialog_header_container;
      FrameLayout dialogHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeaderContainer == null) {
        break missingId;
      }

      id = R.id.dialog_view_container;
      FrameLayout dialogViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogViewContainer == null) {
        break missingId;
      }

      return new DialogContentFrameViewBinding((LinearLayout) rootView, dialogCustomContainer,
          dialogFooterContainer, dialogHeaderContainer, dialogViewContainer);
    }
    // For example, with footer and header found but no view container, id is still
    // R.id.dialog_view_container, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
