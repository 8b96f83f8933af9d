/*
 * Binds the map_tool_kit_bottom_inner_location_layout tree, a LinearLayout root with five
 * TextViews, into one object whose public final fields spare callers repeated lookups. Calls go
 * from inflate to bind, or straight to bind. bind tries the five IDs in the order the fields are
 * declared, and a missing one aborts the whole binding with a NullPointerException carrying that
 * ID's resource name.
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

public final class MapToolKitBottomInnerLocationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView mapKitLatandlongDistanceValue;

  @NonNull
  public final TextView mapKitLatandlongMyLocationLatitudeValue;

  @NonNull
  public final TextView mapKitLatandlongMyLocationLongtitudeValue;

  @NonNull
  public final TextView mapKitLatandlongMyLocationText;

  private MapToolKitBottomInnerLocationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView distanceText, @NonNull TextView mapKitLatandlongDistanceValue,
      @NonNull TextView mapKitLatandlongMyLocationLatitudeValue,
      @NonNull TextView mapKitLatandlongMyLocationLongtitudeValue,
      @NonNull TextView mapKitLatandlongMyLocationText) {
    this.rootView = rootView;
    this.distanceText = distanceText;
    this.mapKitLatandlongDistanceValue = mapKitLatandlongDistanceValue;
    this.mapKitLatandlongMyLocationLatitudeValue = mapKitLatandlongMyLocationLatitudeValue;
    this.mapKitLatandlongMyLocationLongtitudeValue = mapKitLatandlongMyLocationLongtitudeValue;
    this.mapKitLatandlongMyLocationText = mapKitLatandlongMyLocationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapToolKitBottomInnerLocationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the caller is left to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapToolKitBottomInnerLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value as the layout's root rather than
    // the parent. Attachment, when requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.map_tool_kit_bottom_inner_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapToolKitBottomInnerLocationLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so a failure at any step leaves exactly that
      // step's ID for the error message. For example, if distance_text and the distance value are
      // found but the latitude view is not, the message names
      // map_kit_latandlong_my_location_latitude_value.
      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.map_kit_latandlong_distance_value;
      TextView mapKitLatandlongDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (mapKitLatandlongDistanceValue == null) {
        break missingId;
      }

      id = R.id.map_kit_latandlong_my_location_latitude_value;
      TextView mapKitLatandlongMyLocationLatitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (mapKitLatandlongMyLocationLatitudeValue == null) {
        break missingId;
      }

      id = R.id.map_kit_latandlong_my_location_longtitude_value;
      TextView mapKitLatandlongMyLocationLongtitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (mapKitLatandlongMyLocationLongtitudeValue == null) {
        break missingId;
      }

      id = R.id.map_kit_latandlong_my_location_text;
      TextView mapKitLatandlongMyLocationText = ViewBindings.findChildViewById(rootView, id);
      if (mapKitLatandlongMyLocationText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new MapToolKitBottomInnerLocationLayoutBinding((LinearLayout) rootView, distanceText,
          mapKitLatandlongDistanceValue, mapKitLatandlongMyLocationLatitudeValue,
          mapKitLatandlongMyLocationLongtitudeValue, mapKitLatandlongMyLocationText);
    }
    // A layout that lacks a required view fails here at bind time with an exception, so bind never
    // returns null or a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
