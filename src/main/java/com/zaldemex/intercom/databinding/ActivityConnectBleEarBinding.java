/*
 * Binds the activity_connect_ble_ear layout, a LinearLayout root with three TextViews, a
 * RecyclerView and a WaterRippleView. inflate creates the layout and passes its root to bind. bind
 * finds the five children by id in a fixed order and either returns a binding holding them or
 * throws, naming the first one that is absent.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.WaterRippleView;

public final class ActivityConnectBleEarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView majorState;

  @NonNull
  public final TextView minorState;

  @NonNull
  public final TextView notFountMyWantBtEar;

  @NonNull
  public final RecyclerView scanRecycler;

  /**
   * findChildViewById's generic result is assigned to this project view type, so a view with this
   * id of another class throws ClassCastException at the assignment instead of being reported
   * missing.
   */
  @NonNull
  public final WaterRippleView waterRippleView;

  private ActivityConnectBleEarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView majorState, @NonNull TextView minorState,
      @NonNull TextView notFountMyWantBtEar, @NonNull RecyclerView scanRecycler,
      @NonNull WaterRippleView waterRippleView) {
    this.rootView = rootView;
    this.majorState = majorState;
    this.minorState = minorState;
    this.notFountMyWantBtEar = notFountMyWantBtEar;
    this.scanRecycler = scanRecycler;
    this.waterRippleView = waterRippleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectBleEarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectBleEarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToParent alone decides attachment; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_connect_ble_ear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectBleEarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If scan_recycler is the only child absent, the first three checks pass, id is left at
    // R.id.scan_recycler, and the message ends with id/scan_recycler.
    missingId: {
      id = R.id.major_state;
      TextView majorState = ViewBindings.findChildViewById(rootView, id);
      if (majorState == null) {
        break missingId;
      }

      id = R.id.minor_state;
      TextView minorState = ViewBindings.findChildViewById(rootView, id);
      if (minorState == null) {
        break missingId;
      }

      id = R.id.not_fount_my_want_bt_ear;
      TextView notFountMyWantBtEar = ViewBindings.findChildViewById(rootView, id);
      if (notFountMyWantBtEar == null) {
        break missingId;
      }

      id = R.id.scan_recycler;
      RecyclerView scanRecycler = ViewBindings.findChildViewById(rootView, id);
      if (scanRecycler == null) {
        break missingId;
      }

      id = R.id.water_ripple_view;
      WaterRippleView waterRippleView = ViewBindings.findChildViewById(rootView, id);
      if (waterRippleView == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException.
      return new ActivityConnectBleEarBinding((LinearLayout) rootView, majorState, minorState,
          notFountMyWantBtEar, scanRecycler, waterRippleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so code that catches it must match that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
