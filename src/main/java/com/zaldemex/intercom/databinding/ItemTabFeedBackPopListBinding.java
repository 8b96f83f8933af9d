/*
 * Binds one item_tab_feed_back_pop_list row: a LinearLayout root that also serves as the
 * background layout, an AppCompatImageView and a FyTextView. All creation runs through bind, which
 * casts the root first, then looks up the two children in order and throws NullPointerException
 * naming the first absent id. On success, rootView and bgItemLayout refer to the same view, so
 * either field can be used to style the row.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.view.FyTextView;

public final class ItemTabFeedBackPopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Aliases rootView; no separate background child is looked up for it.
   */
  @NonNull
  public final LinearLayout bgItemLayout;

  @NonNull
  public final AppCompatImageView deviceCheck;

  @NonNull
  public final FyTextView deviceType;

  private ItemTabFeedBackPopListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgItemLayout, @NonNull AppCompatImageView deviceCheck,
      @NonNull FyTextView deviceType) {
    this.rootView = rootView;
    this.bgItemLayout = bgItemLayout;
    this.deviceCheck = deviceCheck;
    this.deviceType = deviceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabFeedBackPopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabFeedBackPopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params at this step; when attachToParent is true the row is
    // added afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_tab_feed_back_pop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabFeedBackPopListBinding bind(@NonNull View rootView) {
    // The root view doubles as the item background layout.
    LinearLayout bgItemLayout = (LinearLayout) rootView;

    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Children are checked in this order, so with both missing the message names device_check.
      id = R.id.device_check;
      AppCompatImageView deviceCheck = ViewBindings.findChildViewById(rootView, id);
      if (deviceCheck == null) {
        break missingId;
      }

      id = R.id.device_type;
      // The generic lookup result is assigned to FyTextView, so a view of another class with this
      // id throws ClassCastException here rather than the missing-view error.
      FyTextView deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      // Both LinearLayout arguments are the same rootView object.
      return new ItemTabFeedBackPopListBinding((LinearLayout) rootView, bgItemLayout, deviceCheck,
          deviceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
