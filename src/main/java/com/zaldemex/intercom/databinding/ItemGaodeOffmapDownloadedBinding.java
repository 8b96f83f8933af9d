/*
 * Holds the views of the item_gaode_offmap_downloaded layout: a LinearLayout root, two TextViews
 * and a RoundProgressBarView. inflate builds the tree and hands its root to bind. bind finds the
 * three children by id and returns the holder, or throws a NullPointerException naming the first
 * one not found.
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
import com.zaldemex.intercom.ui.widget.view.RoundProgressBarView;

public final class ItemGaodeOffmapDownloadedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView citySize;

  @NonNull
  public final RoundProgressBarView downloadProgress;

  /**
   * Private, so instances exist only after bind has resolved all three views.
   */
  private ItemGaodeOffmapDownloadedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityName, @NonNull TextView citySize,
      @NonNull RoundProgressBarView downloadProgress) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.citySize = citySize;
    this.downloadProgress = downloadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGaodeOffmapDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGaodeOffmapDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a parent only supplies layout params. Attaching is a
    // separate addView that requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_gaode_offmap_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGaodeOffmapDownloadedBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.city_size;
      TextView citySize = ViewBindings.findChildViewById(rootView, id);
      if (citySize == null) {
        break missingId;
      }

      id = R.id.download_progress;
      // The result is cast to RoundProgressBarView at this assignment, so another view class under
      // download_progress throws ClassCastException.
      RoundProgressBarView downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      return new ItemGaodeOffmapDownloadedBinding((LinearLayout) rootView, cityName, citySize,
          downloadProgress);
    }

    // Reached only by break. If download_progress is absent, id still holds it and the message
    // ends with its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
