/*
 * Wraps the seal_shark_double_channel_custom_item row in a binding whose fields are resolved once:
 * a LinearLayout with name, receive and transmit texts, a right arrow image and a spacer view.
 * Both inflate methods funnel into bind. bind looks up each child by id in a fixed order and
 * either returns a fully populated instance or throws, naming the first id it could not find.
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

/**
 * A view binding for the XML layout file.
 */
public final class SealSharkDoubleChannelCustomItemBinding implements ViewBinding {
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
   * The constructor is private, so in this class an instance comes only from bind, which has
   * already checked every argument against null.
   */
  private SealSharkDoubleChannelCustomItemBinding(@NonNull LinearLayout rootView,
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
  public static SealSharkDoubleChannelCustomItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SealSharkDoubleChannelCustomItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so its layout params come from parent
    // while the value returned is the row itself. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.seal_shark_double_channel_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SealSharkDoubleChannelCustomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so on a break it still holds the id that was not
      // found. For example, with relay_name present but relay_receive_number absent, the block
      // exits with id = R.id.relay_receive_number.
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

      return new SealSharkDoubleChannelCustomItemBinding((LinearLayout) rootView, relayName,
          relayReceiveNumber, relayTransmitNumber, rightArrow, spaceLine);
    }
    // Only the first missing id in lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
