/*
 * Binds the one connect button of the activity_seal_bt_ear_guide1 layout under a LinearLayout
 * root. Both inflate overloads delegate to bind, which throws NullPointerException naming the id
 * if the button is missing.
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

public final class ActivitySealBtEarGuide1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout connBtn;

  private ActivitySealBtEarGuide1Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout connBtn) {
    this.rootView = rootView;
    this.connBtn = connBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySealBtEarGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySealBtEarGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root receives parent-based layout params;
    // it is attached only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_seal_bt_ear_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySealBtEarGuide1Binding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the labeled block has one exit, taken when conn_btn is not
    // found under rootView.
    missingId: {
      id = R.id.conn_btn;
      FrameLayout connBtn = ViewBindings.findChildViewById(rootView, id);
      if (connBtn == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySealBtEarGuide1Binding((LinearLayout) rootView, connBtn);
    }
    // id still holds R.id.conn_btn here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
