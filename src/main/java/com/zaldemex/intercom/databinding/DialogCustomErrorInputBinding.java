/*
 * Binds the dialog_custom_error_input layout, whose root is a ConstraintLayout rather than a
 * LinearLayout, and exposes its input field, two icons, input container and two labels. Both
 * inflate overloads pass the inflated root to bind. bind finds the six children in a fixed order
 * and throws a NullPointerException naming the first one missing, so every public field is set
 * once a binding exists.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class DialogCustomErrorInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPwdToggle;

  @NonNull
  public final LinearLayout llInputContainer;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvLeftLabel;

  private DialogCustomErrorInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull ImageView ivClear, @NonNull ImageView ivPwdToggle,
      @NonNull LinearLayout llInputContainer, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvLeftLabel) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.ivPwdToggle = ivPwdToggle;
    this.llInputContainer = llInputContainer;
    this.tvErrorMessage = tvErrorMessage;
    this.tvLeftLabel = tvLeftLabel;
  }

  /**
   * Returns the ConstraintLayout type, so callers can use constraint-specific methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomErrorInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomErrorInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params; the explicit addView
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_error_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomErrorInputBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so breaking out leaves id naming the view not
    // found; later ids go unchecked.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_pwd_toggle;
      ImageView ivPwdToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdToggle == null) {
        break missingId;
      }

      id = R.id.ll_input_container;
      LinearLayout llInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInputContainer == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_left_label;
      TextView tvLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here even
      // after all six lookups succeed.
      return new DialogCustomErrorInputBinding((ConstraintLayout) rootView, etInput, ivClear,
          ivPwdToggle, llInputContainer, tvErrorMessage, tvLeftLabel);
    }
    // Example: if et_input and both icons exist but ll_input_container does not, the fourth check
    // breaks and that id's full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
