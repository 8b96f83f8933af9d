/*
 * Gives typed access to the discovery_fragment_info_content_item view tree: a LinearLayout root, a
 * QMUIRadiusImageView picture, and TextViews for a read count and a title. An instance is produced
 * by inflate or bind. bind locates the three children by id and throws a NullPointerException
 * naming the first one it cannot find, so all fields of an instance are set.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class DiscoveryFragmentInfoContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView itemPicture;

  @NonNull
  public final TextView itemReadCount;

  @NonNull
  public final TextView itemTitle;

  /**
   * Private; bind is the only caller, and it passes views it has already checked.
   */
  private DiscoveryFragmentInfoContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView itemPicture, @NonNull TextView itemReadCount,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemPicture = itemPicture;
    this.itemReadCount = itemReadCount;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryFragmentInfoContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryFragmentInfoContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root rather than the parent, while the
    // parent still shapes its layout params. If attachToParent is true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.discovery_fragment_info_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryFragmentInfoContentItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is item_picture, item_read_count, item_title. If item_read_count and
    // item_title are both absent, the first break leaves id at item_read_count, and only that name
    // appears in the error.
    missingId: {
      id = R.id.item_picture;
      QMUIRadiusImageView itemPicture = ViewBindings.findChildViewById(rootView, id);
      if (itemPicture == null) {
        break missingId;
      }

      id = R.id.item_read_count;
      TextView itemReadCount = ViewBindings.findChildViewById(rootView, id);
      if (itemReadCount == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Only reached when every lookup found its view; a non-LinearLayout root makes the cast
      // throw.
      return new DiscoveryFragmentInfoContentItemBinding((LinearLayout) rootView, itemPicture,
          itemReadCount, itemTitle);
    }
    // Uses the id from the failed lookup to build a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
