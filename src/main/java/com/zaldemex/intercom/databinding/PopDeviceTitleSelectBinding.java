/*
 * Wraps the pop_device_title_select layout, a LinearLayout root holding one RecyclerView, giving
 * callers a typed reference to that list. Both inflate overloads go through bind, which fails with
 * a NullPointerException naming rc_view if the list is absent.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class PopDeviceTitleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcView;

  private PopDeviceTitleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcView) {
    this.rootView = rootView;
    this.rcView = rcView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeviceTitleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeviceTitleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView below, not by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_device_title_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeviceTitleSelectBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.rc_view;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      // Built only after rc_view is found; the cast requires the root to be a LinearLayout.
      return new PopDeviceTitleSelectBinding((LinearLayout) rootView, rcView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
