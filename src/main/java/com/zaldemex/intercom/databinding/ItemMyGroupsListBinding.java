/*
 * Binds a group-list row layout whose LinearLayout root holds a NineGridImageView and two
 * TextViews, tvCount and tvName. inflate builds the row from its layout resource and passes it to
 * bind. bind looks up the three children in order and either returns a binding or throws, naming
 * the first missing id.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.groupAdatar.NineGridImageView;

public final class ItemMyGroupsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NineGridImageView ngivGroupAvatar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that instances come only from bind, which checks every child before construction.
   */
  private ItemMyGroupsListBinding(@NonNull LinearLayout rootView,
      @NonNull NineGridImageView ngivGroupAvatar, @NonNull TextView tvCount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ngivGroupAvatar = ngivGroupAvatar;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGroupsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGroupsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and with attachToParent
    // true it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_groups_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGroupsListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Unlike the channel rows, the root is not bound as a named field. It is cast only at
      // construction, so a root that is not a LinearLayout fails after all three lookups have
      // succeeded.
      id = R.id.ngiv_group_avatar;
      NineGridImageView ngivGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ngivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after ngivGroupAvatar, tvCount and tvName were all found; the cast here
      // throws ClassCastException on a non-LinearLayout root.
      return new ItemMyGroupsListBinding((LinearLayout) rootView, ngivGroupAvatar, tvCount, tvName);
    }
    // For example, if tv_count is absent, id was last set to R.id.tv_count and the message ends in
    // "id/tv_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
