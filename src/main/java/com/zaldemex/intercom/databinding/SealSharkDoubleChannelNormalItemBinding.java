/*
 * Binds the seal_shark_double_channel_normal_item row: a LinearLayout with a channel name and
 * number, a right arrow and a spacer line. inflate produces the root and delegates to bind. bind
 * resolves the four children in order and returns an instance only when all are found. Otherwise
 * it throws a NullPointerException naming the first missing id.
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

public final class SealSharkDoubleChannelNormalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView normalChannelName;

  @NonNull
  public final TextView normalChannelNumber;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final View spaceLine;

  private SealSharkDoubleChannelNormalItemBinding(@NonNull LinearLayout rootView,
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
  public static SealSharkDoubleChannelNormalItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SealSharkDoubleChannelNormalItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added afterwards
    // with addView, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.seal_shark_double_channel_normal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SealSharkDoubleChannelNormalItemBinding bind(@NonNull View rootView) {
    int id;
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

      // right_arrow and space_line are also used by the custom item row. Each lookup is made under
      // this rootView, so the two layouts do not interfere.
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

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a root of
      // another type.
      return new SealSharkDoubleChannelNormalItemBinding((LinearLayout) rootView,
          normalChannelName, normalChannelNumber, rightArrow, spaceLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
