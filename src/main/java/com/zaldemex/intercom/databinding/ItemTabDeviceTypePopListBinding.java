/*
 * Binds one item_tab_device_type_pop_list row, whose FrameLayout root also serves as the item
 * background and holds a check ImageView and a type TextView. inflate builds the tree and passes
 * it to bind, which casts the root, then finds the two children in order and throws naming the
 * first missing id. The root is therefore stored twice, as rootView and as bgItemLayout, and both
 * fields point to one object.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class ItemTabDeviceTypePopListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, so changing its background or padding changes the whole row.
   */
  @NonNull
  public final FrameLayout bgItemLayout;

  @NonNull
  public final ImageView deviceCheck;

  @NonNull
  public final TextView deviceType;

  private ItemTabDeviceTypePopListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bgItemLayout, @NonNull ImageView deviceCheck,
      @NonNull TextView deviceType) {
    this.rootView = rootView;
    this.bgItemLayout = bgItemLayout;
    this.deviceCheck = deviceCheck;
    this.deviceType = deviceType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabDeviceTypePopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabDeviceTypePopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps layout params from parent while leaving
    // attachment optional.
    View root = inflater.inflate(R.layout.item_tab_device_type_pop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabDeviceTypePopListBinding bind(@NonNull View rootView) {
    // The root view doubles as the item background layout.
    FrameLayout bgItemLayout = (FrameLayout) rootView;

    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The root cast above runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if both children exist.
      id = R.id.device_check;
      ImageView deviceCheck = ViewBindings.findChildViewById(rootView, id);
      if (deviceCheck == null) {
        break missingId;
      }

      id = R.id.device_type;
      // Example: if device_check is found but device_type is not, id remains R.id.device_type and
      // the exception names that resource.
      TextView deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      return new ItemTabDeviceTypePopListBinding((FrameLayout) rootView, bgItemLayout, deviceCheck,
          deviceType);
    }
    // Reached only via a break; id is then the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
