/*
 * Gives typed access to the layout_custom_channel_item layout: a FrameLayout root holding two
 * required TextViews. The inflate overloads create the tree and pass its root to bind. bind looks
 * up both TextViews in order and constructs the instance only when both exist.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class LayoutCustomChannelItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCustomFreq;

  @NonNull
  public final TextView tvCustomName;

  private LayoutCustomChannelItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCustomFreq, @NonNull TextView tvCustomName) {
    this.rootView = rootView;
    this.tvCustomFreq = tvCustomFreq;
    this.tvCustomName = tvCustomName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at inflation. Attaching is done by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomChannelItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both TextViews are missing the exception names
      // tv_custom_freq.
      id = R.id.tv_custom_freq;
      TextView tvCustomFreq = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomFreq == null) {
        break missingId;
      }

      id = R.id.tv_custom_name;
      TextView tvCustomName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type throws ClassCastException.
      return new LayoutCustomChannelItemBinding((FrameLayout) rootView, tvCustomFreq, tvCustomName);
    }
    // id is whichever lookup failed, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
