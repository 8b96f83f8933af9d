/*
 * Wraps the device tab top layout, whose root is a single FyTextView that is also exposed as
 * title. bind only checks for null and casts, so it never looks up any children.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.view.FyTextView;

public final class DeviceTabTopViewBinding implements ViewBinding {
  @NonNull
  private final FyTextView rootView;

  @NonNull
  public final FyTextView title;

  private DeviceTabTopViewBinding(@NonNull FyTextView rootView, @NonNull FyTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceTabTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTabTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_tab_top_view, parent, false);
    // Attaching is done by hand after a detached inflate, so parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTabTopViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FyTextView fails here with a ClassCastException rather than the
    // missing-view error that the other bindings raise.
    FyTextView title = (FyTextView) rootView;

    return new DeviceTabTopViewBinding((FyTextView) rootView, title);
  }
}
