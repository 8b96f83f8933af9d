/*
 * Gives typed access to the layout_center_tip_talking layout, a LinearLayout root with one
 * required TextView. Both inflate overloads inflate the layout and hand its root to bind. bind can
 * also wrap a view inflated elsewhere, and throws when the TextView cannot be found.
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

public final class LayoutCenterTipTalkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomPrompt;

  private LayoutCenterTipTalkingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomPrompt) {
    this.rootView = rootView;
    this.bottomPrompt = bottomPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterTipTalkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterTipTalkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters here, while attaching is left to the addView
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_center_tip_talking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterTipTalkingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.bottom_prompt;
      TextView bottomPrompt = ViewBindings.findChildViewById(rootView, id);
      if (bottomPrompt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutCenterTipTalkingBinding((LinearLayout) rootView, bottomPrompt);
    }
    // Reached only on the break above, with id still set to R.id.bottom_prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
