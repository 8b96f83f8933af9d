/*
 * Wraps the view tree of the dolphin_double_channel_relay_item layout so callers reach its five
 * child views through typed fields instead of repeated lookups. Both inflate overloads build the
 * tree and pass its root to bind. bind finds each child by ID and throws if any is absent, and
 * only then builds the holder. bind can also be called directly on a view that was inflated
 * elsewhere.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class DolphinDoubleChannelRelayItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a layout whose root is another
   * class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView relayName;

  @NonNull
  public final TextView relayReceiveNumber;

  @NonNull
  public final TextView relayTransmitNumber;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final View spaceLine;

  /**
   * Private, so instances come only from bind, after every child view has been found non-null.
   */
  private DolphinDoubleChannelRelayItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView relayName, @NonNull TextView relayReceiveNumber,
      @NonNull TextView relayTransmitNumber, @NonNull ImageView rightArrow,
      @NonNull View spaceLine) {
    this.rootView = rootView;
    this.relayName = relayName;
    this.relayReceiveNumber = relayReceiveNumber;
    this.relayTransmitNumber = relayTransmitNumber;
    this.rightArrow = rightArrow;
    this.spaceLine = spaceLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DolphinDoubleChannelRelayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a parent, and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DolphinDoubleChannelRelayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the view. Adding happens below, and only on request.
    View root = inflater.inflate(R.layout.dolphin_double_channel_relay_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DolphinDoubleChannelRelayItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the missing view for the
    // message below.
    int id;
    // Any null lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw. Checks run in field order, so only the first missing ID is reported.
    // For example, if relay_name is found but relay_receive_number is not, id equals
    // R.id.relay_receive_number at the break.
    missingId: {
      id = R.id.relay_name;
      TextView relayName = ViewBindings.findChildViewById(rootView, id);
      if (relayName == null) {
        break missingId;
      }

      id = R.id.relay_receive_number;
      TextView relayReceiveNumber = ViewBindings.findChildViewById(rootView, id);
      if (relayReceiveNumber == null) {
        break missingId;
      }

      id = R.id.relay_transmit_number;
      TextView relayTransmitNumber = ViewBindings.findChildViewById(rootView, id);
      if (relayTransmitNumber == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.space_line;
      View spaceLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceLine == null) {
        break missingId;
      }

      return new DolphinDoubleChannelRelayItemBinding((LinearLayout) rootView, relayName,
          relayReceiveNumber, relayTransmitNumber, rightArrow, spaceLine);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
