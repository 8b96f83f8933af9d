/*
 * Gives typed access to the TextView and ImageView children of the gaode_offline_map_group_item
 * layout, rooted in a LinearLayout. inflate creates the view hierarchy and hands it to bind. bind
 * finds both children by id and throws a NullPointerException naming the first one that is absent.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class GaodeOfflineMapGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupProvinceName;

  @NonNull
  public final ImageView groupRightArrow;

  private GaodeOfflineMapGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupProvinceName, @NonNull ImageView groupRightArrow) {
    this.rootView = rootView;
    this.groupProvinceName = groupProvinceName;
    this.groupRightArrow = groupRightArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaodeOfflineMapGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaodeOfflineMapGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The view is added by hand only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.gaode_offline_map_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaodeOfflineMapGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The name view is checked first, so if both views are missing the message names
      // group_province_name.
      id = R.id.group_province_name;
      TextView groupProvinceName = ViewBindings.findChildViewById(rootView, id);
      if (groupProvinceName == null) {
        break missingId;
      }

      id = R.id.group_right_arrow;
      ImageView groupRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (groupRightArrow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new GaodeOfflineMapGroupItemBinding((LinearLayout) rootView, groupProvinceName,
          groupRightArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
