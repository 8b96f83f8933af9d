/*
 * Wraps the activity_seal_bt_ear_help layout, and the root LinearLayout is the only view it
 * exposes. Both inflate overloads delegate to bind, which checks the root and casts it.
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

public final class ActivitySealBtEarHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySealBtEarHelpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySealBtEarHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySealBtEarHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params and attached only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_seal_bt_ear_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySealBtEarHelpBinding bind(@NonNull View rootView) {
    // There are no child ids to look up, so the null check on rootView is the only validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new ActivitySealBtEarHelpBinding((LinearLayout) rootView);
  }
}
