/*
 * Exposes the three RelativeLayout children of the map_tool_kit_layout LinearLayout root as public
 * fields. Both inflate overloads end in bind, which finds the children by ID in declared order and
 * constructs the binding only when none is missing. Otherwise it throws with the missing ID's
 * resource name.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class MapToolKitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mapKitAltitudeBtnLayout;

  @NonNull
  public final RelativeLayout mapKitLatandlongBtnLayout;

  @NonNull
  public final RelativeLayout mapKitRangingBtnLayout;

  private MapToolKitLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mapKitAltitudeBtnLayout,
      @NonNull RelativeLayout mapKitLatandlongBtnLayout,
      @NonNull RelativeLayout mapKitRangingBtnLayout) {
    this.rootView = rootView;
    this.mapKitAltitudeBtnLayout = mapKitAltitudeBtnLayout;
    this.mapKitLatandlongBtnLayout = mapKitLatandlongBtnLayout;
    this.mapKitRangingBtnLayout = mapKitRangingBtnLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapToolKitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapToolKitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params here. Attachment is left to the
    // addView call, so bind always receives the layout root, and a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.map_tool_kit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapToolKitLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // If this first lookup fails, the other two are skipped and the error names
      // map_kit_altitude_btn_layout.
      id = R.id.map_kit_altitude_btn_layout;
      RelativeLayout mapKitAltitudeBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapKitAltitudeBtnLayout == null) {
        break missingId;
      }

      id = R.id.map_kit_latandlong_btn_layout;
      RelativeLayout mapKitLatandlongBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapKitLatandlongBtnLayout == null) {
        break missingId;
      }

      id = R.id.map_kit_ranging_btn_layout;
      RelativeLayout mapKitRangingBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapKitRangingBtnLayout == null) {
        break missingId;
      }

      // All three children are non-null here; the cast requires the root to be a LinearLayout.
      return new MapToolKitLayoutBinding((LinearLayout) rootView, mapKitAltitudeBtnLayout,
          mapKitLatandlongBtnLayout, mapKitRangingBtnLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
