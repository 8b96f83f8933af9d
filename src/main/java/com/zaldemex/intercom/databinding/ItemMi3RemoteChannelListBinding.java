/*
 * Binds a channel-list row layout whose root LinearLayout holds two TextViews, chFreq and chSeq,
 * and exposes them as final fields. inflate builds the row from its layout resource and passes it
 * to bind. bind looks up each child by id and fails fast if one is absent, and it can also be
 * called on its own for a row inflated elsewhere.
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

public final class ItemMi3RemoteChannelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because the root view itself carries this name and so
   * no child lookup is made for it.
   */
  @NonNull
  public final LinearLayout chContainer;

  @NonNull
  public final TextView chFreq;

  @NonNull
  public final TextView chSeq;

  private ItemMi3RemoteChannelListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chContainer, @NonNull TextView chFreq, @NonNull TextView chSeq) {
    this.rootView = rootView;
    this.chContainer = chContainer;
    this.chFreq = chFreq;
    this.chSeq = chSeq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMi3RemoteChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMi3RemoteChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater apply the parent's layout
    // params without adding the view. A true attachToParent needs a non-null parent, since addView
    // is then called on it.
    View root = inflater.inflate(R.layout.item_mi3_remote_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMi3RemoteChannelListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a LinearLayout, and it happens
      // before any child lookup.
      LinearLayout chContainer = (LinearLayout) rootView;

      id = R.id.chFreq;
      TextView chFreq = ViewBindings.findChildViewById(rootView, id);
      if (chFreq == null) {
        break missingId;
      }

      id = R.id.chSeq;
      TextView chSeq = ViewBindings.findChildViewById(rootView, id);
      if (chSeq == null) {
        break missingId;
      }

      return new ItemMi3RemoteChannelListBinding((LinearLayout) rootView, chContainer, chFreq,
          chSeq);
    }
    // This is reached only through a break, so id holds the first id that was not found. For
    // example, if chSeq is missing, the message ends in "id/chSeq".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
