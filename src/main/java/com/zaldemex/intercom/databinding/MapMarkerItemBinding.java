/*
 * Inflates or binds the map_marker_item layout and holds typed references to its FrameLayout root
 * and its single CirclrImageView child. Both inflate overloads funnel into bind, which looks the
 * child up by ID and throws a NullPointerException naming that ID if it is absent, so a returned
 * binding never holds a null child reference.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.CirclrImageView;

public final class MapMarkerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CirclrImageView mapMarkerItemPortraitIv;

  private MapMarkerItemBinding(@NonNull FrameLayout rootView,
      @NonNull CirclrImageView mapMarkerItemPortraitIv) {
    this.rootView = rootView;
    this.mapMarkerItemPortraitIv = mapMarkerItemPortraitIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only supplies layout params here.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.map_marker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.map_marker_item_portrait_iv;
      CirclrImageView mapMarkerItemPortraitIv = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerItemPortraitIv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new MapMarkerItemBinding((FrameLayout) rootView, mapMarkerItemPortraitIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
