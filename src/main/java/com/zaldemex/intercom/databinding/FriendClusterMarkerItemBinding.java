/*
 * Gives typed access to the four child views of the friend_cluster_marker_item layout, whose root
 * must be a LinearLayout. Both inflate overloads create the view through the LayoutInflater and
 * then pass it to bind. bind looks each child up by id and builds the instance only if all four
 * are found. The first missing id ends the lookup with a NullPointerException naming that id.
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
import com.zaldemex.intercom.ui.widget.view.CirclrImageView;

public final class FriendClusterMarkerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final CirclrImageView friendIcon;

  @NonNull
  public final TextView friendName;

  @NonNull
  public final ImageView rightArrow;

  private FriendClusterMarkerItemBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull CirclrImageView friendIcon, @NonNull TextView friendName,
      @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.friendIcon = friendIcon;
    this.friendName = friendName;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendClusterMarkerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendClusterMarkerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens below, and a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.friend_cluster_marker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendClusterMarkerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break the id names the view that was
    // missing.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.friend_icon;
      CirclrImageView friendIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendIcon == null) {
        break missingId;
      }

      id = R.id.friend_name;
      TextView friendName = ViewBindings.findChildViewById(rootView, id);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FriendClusterMarkerItemBinding((LinearLayout) rootView, bottomLine, friendIcon,
          friendName, rightArrow);
    }
    // getResourceName gives the package:type/entry form, so for a missing friend_name the message
    // ends with id/friend_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
