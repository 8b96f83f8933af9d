/*
 * Holds typed references into the dolphin_double_channel_normal_item view tree: a LinearLayout
 * root, TextViews for a channel name and number, an ImageView arrow and a plain View line. inflate
 * builds the tree and passes it to bind, which finds the four children by id in order. If one is
 * absent, bind throws a NullPointerException that names it, so a constructed instance never has a
 * null view.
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

public final class DolphinDoubleChannelNormalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView normalChannelName;

  @NonNull
  public final TextView normalChannelNumber;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Typed as plain View, so whatever view class carries the space_line id is accepted. The other
   * fields instead require their found view to match their declared class.
   */
  @NonNull
  public final View spaceLine;

  private DolphinDoubleChannelNormalItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView normalChannelName, @NonNull TextView normalChannelNumber,
      @NonNull ImageView rightArrow, @NonNull View spaceLine) {
    this.rootView = rootView;
    this.normalChannelName = normalChannelName;
    this.normalChannelNumber = normalChannelNumber;
    this.rightArrow = rightArrow;
    this.spaceLine = spaceLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DolphinDoubleChannelNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DolphinDoubleChannelNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params, but attachToRoot false keeps
    // the root, not the parent, as the returned view. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.dolphin_double_channel_normal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DolphinDoubleChannelNormalItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run normal_channel_name, normal_channel_number, right_arrow, space_line, and the
    // first absence exits with its id kept. If only right_arrow is missing, the two TextViews are
    // found, id holds R.id.right_arrow, and space_line is never looked up.
    missingId: {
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

      // Executed only when all four lookups found a view; a root that is not a LinearLayout makes
      // the cast throw.
      return new DolphinDoubleChannelNormalItemBinding((LinearLayout) rootView, normalChannelName,
          normalChannelNumber, rightArrow, spaceLine);
    }
    // Turns the unresolved id into its full resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
