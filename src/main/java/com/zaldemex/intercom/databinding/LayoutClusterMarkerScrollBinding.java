/*
 * Gives typed access to the layout_cluster_marker_scroll layout, a LinearLayout root holding one
 * required ListView. Both inflate overloads produce the view tree and pass it to bind. bind finds
 * the ListView by ID and throws a NullPointerException naming that ID if it is absent.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class LayoutClusterMarkerScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView friendListview;

  private LayoutClusterMarkerScrollBinding(@NonNull LinearLayout rootView,
      @NonNull ListView friendListview) {
    this.rootView = rootView;
    this.friendListview = friendListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClusterMarkerScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClusterMarkerScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent can still size the root. If attachToParent is true and the
    // parent is null, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_cluster_marker_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClusterMarkerScrollBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.friend_listview;
      ListView friendListview = ViewBindings.findChildViewById(rootView, id);
      if (friendListview == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new LayoutClusterMarkerScrollBinding((LinearLayout) rootView, friendListview);
    }
    // getResourceName converts R.id.friend_listview into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
