/*
 * Binds a contact-list row made of a nine-grid avatar view, a device-marker image and two text
 * views for a display name and a count. The inflate overloads build the tree from the row layout
 * and pass its root to bind. bind must find all four children before it builds an instance. The
 * first id it cannot find ends the lookups and becomes the subject of the thrown exception.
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
import com.zaldemex.library.widget.groupAdatar.NineGridImageView;

public final class ItemContactListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NineGridImageView ivContactAvatar;

  @NonNull
  public final ImageView ivIsDevice;

  @NonNull
  public final TextView tvContactDisplayName;

  @NonNull
  public final TextView tvCount;

  private ItemContactListBinding(@NonNull LinearLayout rootView,
      @NonNull NineGridImageView ivContactAvatar, @NonNull ImageView ivIsDevice,
      @NonNull TextView tvContactDisplayName, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivContactAvatar = ivContactAvatar;
    this.ivIsDevice = ivIsDevice;
    this.tvContactDisplayName = tvContactDisplayName;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_contact_avatar;
      // findChildViewById searches below the root, not the root itself, and returns null when the
      // id is absent, which is what the break tests for.
      NineGridImageView ivContactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivContactAvatar == null) {
        break missingId;
      }

      id = R.id.iv_is_device;
      ImageView ivIsDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivIsDevice == null) {
        break missingId;
      }

      id = R.id.tv_contact_display_name;
      TextView tvContactDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Needs a LinearLayout root; otherwise the cast throws ClassCastException before any
      // instance exists.
      return new ItemContactListBinding((LinearLayout) rootView, ivContactAvatar, ivIsDevice,
          tvContactDisplayName, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only the count child is absent, the message is the fixed prefix followed by
    // the resource name of tv_count.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
