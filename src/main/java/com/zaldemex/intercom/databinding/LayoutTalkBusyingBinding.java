/*
 * Wraps the layout_talk_busying layout, a LinearLayout root with no child views referenced by ID,
 * so binding only checks and casts the root. Both inflate overloads inflate the layout and then
 * call bind.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldemex.intercom.R;

public final class LayoutTalkBusyingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutTalkBusyingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTalkBusyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalkBusyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation. If attachToParent is true and the
    // parent is null, the addView below throws.
    View root = inflater.inflate(R.layout.layout_talk_busying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTalkBusyingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutTalkBusyingBinding((LinearLayout) rootView);
  }
}
