/*
 * Gives typed access to the keyboard_item layout: a FrameLayout root holding one ImageView and one
 * TextView. Both inflate overloads end in bind, which can also be called on a view inflated
 * elsewhere. bind returns an instance only when each required child is found.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class KeyboardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView tvKey;

  private KeyboardItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgDelete,
      @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root gets the parent's layout
    // parameters. Attaching happens only in the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.keyboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new KeyboardItemBinding((FrameLayout) rootView, imgDelete, tvKey);
    }
    // id holds the lookup that failed, e.g. R.id.tv_key when imgDelete was found but tvKey was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
