/*
 * Binds the bottom dialog layout under a RelativeLayout root: a button container, the negative,
 * neutral and positive text buttons, and the view with id dialog_bottom_top_split. inflate creates
 * the tree, and bind resolves the five children by id in that order. A missing child aborts the
 * bind with a NullPointerException that names it.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class DialogBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView buttonNegative;

  @NonNull
  public final TextView buttonNeutral;

  @NonNull
  public final TextView buttonPositive;

  @NonNull
  public final View dialogBottomTopSplit;

  private DialogBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull TextView buttonNegative,
      @NonNull TextView buttonNeutral, @NonNull TextView buttonPositive,
      @NonNull View dialogBottomTopSplit) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonNegative = buttonNegative;
    this.buttonNeutral = buttonNeutral;
    this.buttonPositive = buttonPositive;
    this.dialogBottomTopSplit = dialogBottomTopSplit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // The addView below then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // id is overwritten before every search, so whichever lookup breaks out decides the id in the
    // error. For example, if button_neutral is missing, the container and the negative button were
    // found, but the message names button_neutral and the positive button is never searched.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_negative;
      TextView buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_neutral;
      TextView buttonNeutral = ViewBindings.findChildViewById(rootView, id);
      if (buttonNeutral == null) {
        break missingId;
      }

      id = R.id.button_positive;
      TextView buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_top_split;
      View dialogBottomTopSplit = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomTopSplit == null) {
        break missingId;
      }

      // The root is cast only once all five children exist, so a non-RelativeLayout root surfaces
      // as a ClassCastException at this point.
      return new DialogBottomBinding((RelativeLayout) rootView, buttonContainer, buttonNegative,
          buttonNeutral, buttonPositive, dialogBottomTopSplit);
    }
    // Only reached through a break, so id is always a real id that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
