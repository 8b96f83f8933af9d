/*
 * Wraps the flutter activity layout's ConstraintLayout root. The layout binds no child views, so
 * bind only checks and casts the root, and getRoot returns it.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldemex.intercom.R;

public final class ActivityFyflutterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityFyflutterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFyflutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFyflutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually after inflating with attachToRoot false; an attachToParent of true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_fyflutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFyflutterBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null rootView is the only case rejected with
    // NullPointerException. A root of another type fails in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityFyflutterBinding((ConstraintLayout) rootView);
  }
}
