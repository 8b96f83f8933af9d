/*
 * Binds the dialog container layout, whose root FrameLayout doubles as dialogContainer and holds
 * one required child, dialogContentContainer. bind needs only a single lookup, so it throws
 * directly instead of using a labeled block.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class DialogContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final FrameLayout dialogContentContainer;

  private DialogContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogContainer,
      @NonNull FrameLayout dialogContentContainer) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogContentContainer = dialogContentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; with attachToParent true, the addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContainerBinding bind(@NonNull View rootView) {
    // The root is reused as dialogContainer, so both fields refer to the same FrameLayout.
    FrameLayout dialogContainer = (FrameLayout) rootView;

    int id = R.id.dialog_content_container;
    FrameLayout dialogContentContainer = ViewBindings.findChildViewById(rootView, id);
    // findChildViewById searches the root's descendants and not the root itself, so this id must
    // sit on a child view.
    if (dialogContentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogContainerBinding((FrameLayout) rootView, dialogContainer,
        dialogContentContainer);
  }
}
