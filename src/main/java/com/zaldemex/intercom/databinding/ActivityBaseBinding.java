/*
 * Wraps the activity_base layout, whose root is a LinearLayout with no required children, so the
 * binding holds only that root, exposed both through getRoot() and the public rootView field.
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

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The same object as root, because bind passes one view for both.
   */
  @NonNull
  public final LinearLayout rootView;

  private ActivityBaseBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView, before the cast can throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    LinearLayout linearLayout = (LinearLayout) rootView;

    return new ActivityBaseBinding((LinearLayout) rootView, linearLayout);
  }
}
