/*
 * Binds seal_shark_single_channel_custom_layout, a FrameLayout holding several children: a
 * custom_css_layout row with rx and tx values, a mid_channel block with name, receive and transmit
 * numbers, an enter button layout and a plain view. Callers inflate it through either inflate
 * overload or pass an existing root to bind. bind resolves all nine children strictly in
 * declaration order and returns an immutable instance only when each is present. Any miss stops at
 * that point and throws, naming that one id, so later children are never searched.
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

public final class SealSharkSingleChannelCustomLayoutBinding implements ViewBinding {
  /**
   * Unlike the row bindings, this root is a FrameLayout. getRoot returns that type, and bind casts
   * to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout customCssLayout;

  @NonNull
  public final RelativeLayout midChannel;

  @NonNull
  public final TextView relayChannelName;

  @NonNull
  public final TextView relayChannelReceiveNumber;

  @NonNull
  public final TextView relayChannelTransmitNumber;

  @NonNull
  public final TextView relayRxCssValue;

  @NonNull
  public final TextView relayTxCssValue;

  @NonNull
  public final LinearLayout singleChannelItemEnterBtn;

  @NonNull
  public final View view;

  private SealSharkSingleChannelCustomLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout customCssLayout, @NonNull RelativeLayout midChannel,
      @NonNull TextView relayChannelName, @NonNull TextView relayChannelReceiveNumber,
      @NonNull TextView relayChannelTransmitNumber, @NonNull TextView relayRxCssValue,
      @NonNull TextView relayTxCssValue, @NonNull LinearLayout singleChannelItemEnterBtn,
      @NonNull View view) {
    this.rootView = rootView;
    this.customCssLayout = customCssLayout;
    this.midChannel = midChannel;
    this.relayChannelName = relayChannelName;
    this.relayChannelReceiveNumber = relayChannelReceiveNumber;
    this.relayChannelTransmitNumber = relayChannelTransmitNumber;
    this.relayRxCssValue = relayRxCssValue;
    this.relayTxCssValue = relayTxCssValue;
    this.singleChannelItemEnterBtn = singleChannelItemEnterBtn;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SealSharkSingleChannelCustomLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SealSharkSingleChannelCustomLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached, so the returned view is
    // always the FrameLayout. Attaching happens below only on request, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.seal_shark_single_channel_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SealSharkSingleChannelCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in field order, and id is overwritten before each one so that a break
      // leaves it on the failing id. For instance, if every view up to relay_tx_css_value exists
      // but single_channel_item_enter_btn does not, the block exits with id =
      // R.id.single_channel_item_enter_btn.
      id = R.id.custom_css_layout;
      LinearLayout customCssLayout = ViewBindings.findChildViewById(rootView, id);
      if (customCssLayout == null) {
        break missingId;
      }

      id = R.id.mid_channel;
      RelativeLayout midChannel = ViewBindings.findChildViewById(rootView, id);
      if (midChannel == null) {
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

      id = R.id.relay_channel_transmit_number;
      TextView relayChannelTransmitNumber = ViewBindings.findChildViewById(rootView, id);
      if (relayChannelTransmitNumber == null) {
        break missingId;
      }

      id = R.id.relay_rx_css_value;
      TextView relayRxCssValue = ViewBindings.findChildViewById(rootView, id);
      if (relayRxCssValue == null) {
        break missingId;
      }

      id = R.id.relay_tx_css_value;
      TextView relayTxCssValue = ViewBindings.findChildViewById(rootView, id);
      if (relayTxCssValue == null) {
        break missingId;
      }

      id = R.id.single_channel_item_enter_btn;
      LinearLayout singleChannelItemEnterBtn = ViewBindings.findChildViewById(rootView, id);
      if (singleChannelItemEnterBtn == null) {
        break missingId;
      }

      // The child with id view is kept as a plain View, so only View methods are available on it
      // without a further cast.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This is reached only when all nine lookups returned non-null, which is what makes the
      // @NonNull field annotations hold.
      return new SealSharkSingleChannelCustomLayoutBinding((FrameLayout) rootView, customCssLayout,
          midChannel, relayChannelName, relayChannelReceiveNumber, relayChannelTransmitNumber,
          relayRxCssValue, relayTxCssValue, singleChannelItemEnterBtn, view);
    }
    // getResourceName yields the "package:id/name" form, so the exception text identifies the
    // layout child that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
