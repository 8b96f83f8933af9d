/*
 * Binds single_channel_display_normal_layout, a FrameLayout with a channel name text, a channel
 * number text and an enter button layout. inflate creates the root and hands it to bind. bind
 * finds the three children in turn and returns an instance only if all exist, otherwise throwing
 * with the first missing id.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class SingleChannelDisplayNormalLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView normalChannelName;

  @NonNull
  public final TextView normalChannelNumber;

  @NonNull
  public final LinearLayout singleChannelItemEnterBtn;

  private SingleChannelDisplayNormalLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView normalChannelName, @NonNull TextView normalChannelNumber,
      @NonNull LinearLayout singleChannelItemEnterBtn) {
    this.rootView = rootView;
    this.normalChannelName = normalChannelName;
    this.normalChannelNumber = normalChannelNumber;
    this.singleChannelItemEnterBtn = singleChannelItemEnterBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChannelDisplayNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChannelDisplayNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is not attached during inflation, so the
    // FrameLayout itself is returned. A true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.single_channel_display_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChannelDisplayNormalLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids also appear in the seal_shark single-channel normal binding. Lookups are made
      // under this rootView only, so the two layouts do not collide.
      id = R.id.normal_channel_name;
      TextView normalChannelName = ViewBindings.findChildViewById(rootView, id);
      if (normalChannelName == null) {
        break missingId;
      }

      id = R.id.normal_channel_number;
      TextView normalChannelNumber = ViewBindings.findChildViewById(rootView, id);
      if (normalChannelNumber == null) {
        break missingId;
      }

      id = R.id.single_channel_item_enter_btn;
      LinearLayout singleChannelItemEnterBtn = ViewBindings.findChildViewById(rootView, id);
      if (singleChannelItemEnterBtn == null) {
        break missingId;
      }

      return new SingleChannelDisplayNormalLayoutBinding((FrameLayout) rootView, normalChannelName,
          normalChannelNumber, singleChannelItemEnterBtn);
    }
    // For example, a layout lacking normal_channel_number yields a message ending in
    // "id/normal_channel_number", because getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
