/*
 * Wraps the map_switch_mode_layout tree: a GridLayout root with two ImageView/TextView pairs,
 * exposed as final public fields. Callers either inflate the layout, optionally under a parent, or
 * hand an existing root to bind. Every path ends in bind, which resolves the four children in a
 * fixed order and builds the binding only when all are found. getRoot returns the same GridLayout
 * each time.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class MapSwitchModeLayoutBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final ImageView mapSwitchModeGaodeNormal;

  @NonNull
  public final TextView mapSwitchModeGaodeNormalTv;

  @NonNull
  public final ImageView mapSwitchModeGaodeSatellite;

  @NonNull
  public final TextView mapSwitchModeGaodeSatelliteTv;

  private MapSwitchModeLayoutBinding(@NonNull GridLayout rootView,
      @NonNull ImageView mapSwitchModeGaodeNormal, @NonNull TextView mapSwitchModeGaodeNormalTv,
      @NonNull ImageView mapSwitchModeGaodeSatellite,
      @NonNull TextView mapSwitchModeGaodeSatelliteTv) {
    this.rootView = rootView;
    this.mapSwitchModeGaodeNormal = mapSwitchModeGaodeNormal;
    this.mapSwitchModeGaodeNormalTv = mapSwitchModeGaodeNormalTv;
    this.mapSwitchModeGaodeSatellite = mapSwitchModeGaodeSatellite;
    this.mapSwitchModeGaodeSatelliteTv = mapSwitchModeGaodeSatelliteTv;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSwitchModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no LayoutParams for the root, so its layout_
    // attributes take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSwitchModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the root is added
    // explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.map_switch_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSwitchModeLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view. If the first two views are
      // found and the third is not, id still holds the third ID when the break reaches the error
      // below, and the fourth is never searched.
      id = R.id.map_switch_mode_gaode_normal;
      ImageView mapSwitchModeGaodeNormal = ViewBindings.findChildViewById(rootView, id);
      if (mapSwitchModeGaodeNormal == null) {
        break missingId;
      }

      id = R.id.map_switch_mode_gaode_normal_tv;
      TextView mapSwitchModeGaodeNormalTv = ViewBindings.findChildViewById(rootView, id);
      if (mapSwitchModeGaodeNormalTv == null) {
        break missingId;
      }

      id = R.id.map_switch_mode_gaode_satellite;
      ImageView mapSwitchModeGaodeSatellite = ViewBindings.findChildViewById(rootView, id);
      if (mapSwitchModeGaodeSatellite == null) {
        break missingId;
      }

      id = R.id.map_switch_mode_gaode_satellite_tv;
      TextView mapSwitchModeGaodeSatelliteTv = ViewBindings.findChildViewById(rootView, id);
      if (mapSwitchModeGaodeSatelliteTv == null) {
        break missingId;
      }

      // Casting to GridLayout means bind rejects a root of any other type with ClassCastException,
      // even when all four children were found.
      return new MapSwitchModeLayoutBinding((GridLayout) rootView, mapSwitchModeGaodeNormal,
          mapSwitchModeGaodeNormalTv, mapSwitchModeGaodeSatellite, mapSwitchModeGaodeSatelliteTv);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // "com.zaldemex.intercom:id/map_switch_mode_gaode_normal_tv", which the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
