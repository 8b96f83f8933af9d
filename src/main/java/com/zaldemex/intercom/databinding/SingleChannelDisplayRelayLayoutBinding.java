/*
 * Binds single_channel_display_relay_layout, a FrameLayout with several children: a mid_channel
 * block, a relay channel name, receive and transmit number texts, an enter button layout and a
 * plain view. Both inflate overloads end in bind. bind checks the six children in order and
 * returns a binding holding all of them, or throws naming the first one it could not find.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class SingleChannelDisplayRelayLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout midChannel;

  @NonNull
  public final TextView normalChannelTransmitNumber;

  @NonNull
  public final TextView relayChannelName;

  @NonNull
  public final TextView relayChannelReceiveNumber;

  @NonNull
  public final LinearLayout singleChannelItemEnterBtn;

  /**
   * A plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View view;

  private SingleChannelDisplayRelayLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout midChannel, @NonNull TextView normalChannelTransmitNumber,
      @NonNull TextView relayChannelName, @NonNull TextView relayChannelReceiveNumber,
      @NonNull LinearLayout singleChannelItemEnterBtn, @NonNull View view) {
    this.rootView = rootView;
    this.midChannel = midChannel;
    this.normalChannelTransmitNumber = normalChannelTransmitNumber;
    this.relayChannelName = relayChannelName;
    this.relayChannelReceiveNumber = relayChannelReceiveNumber;
    this.singleChannelItemEnterBtn = singleChannelItemEnterBtn;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChannelDisplayRelayLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChannelDisplayRelayLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root correct layout params while keeping it
    // as the returned view. The later addView is the only attach step, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.single_channel_display_relay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChannelDisplayRelayLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it on the missing child. For instance, with
      // mid_channel found but normal_channel_transmit_number absent, the exception names
      // normal_channel_transmit_number, and relay_channel_name and the later ids are never looked
      // up.
      id = R.id.mid_channel;
      RelativeLayout midChannel = ViewBindings.findChildViewById(rootView, id);
      if (midChannel == null) {
        break missingId;
      }

      id = R.id.normal_channel_transmit_number;
      TextView normalChannelTransmitNumber = ViewBindings.findChildViewById(rootView, id);
      if (normalChannelTransmitNumber == null) {
        break missingId;
      }

      id = R.id.relay_channel_name;
      TextView relayChannelName = ViewBindings.findChildViewById(rootView, id);
      if (relayChannelName == null) {
        break missingId;
      }

      id = R.id.relay_channel_receive_number;
      TextView relayChannelReceiveNumber = ViewBindings.findChildViewById(rootView, id);
      if (relayChannelReceiveNumber == null) {
        break missingId;
      }

      id = R.id.single_channel_item_enter_btn;
      LinearLayout singleChannelItemEnterBtn = ViewBindings.findChildViewById(rootView, id);
      if (singleChannelItemEnterBtn == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The FrameLayout cast throws
      // ClassCastException for a root of another type.
      return new SingleChannelDisplayRelayLayoutBinding((FrameLayout) rootView, midChannel,
          normalChannelTransmitNumber, relayChannelName, relayChannelReceiveNumber,
          singleChannelItemEnterBtn, view);
    }
    // Resolves the failing id to its "package:id/name" text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
