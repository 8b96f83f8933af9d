/*
 * Binds the item_mi3_custom_channel_list layout, exposing the channel container, the channel name,
 * and receive and transmit texts, each with a sub text, as final fields. inflate inflates the
 * layout and then calls bind. bind treats the root itself as the container and resolves the five
 * text views by id in order. It returns an instance only when all five are present, and throws on
 * the first id it cannot find.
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

public final class ItemMi3CustomChannelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, so it always equals rootView; it is not a separate child found
   * by id.
   */
  @NonNull
  public final LinearLayout chContainer;

  @NonNull
  public final TextView chName;

  @NonNull
  public final TextView rxFreq;

  @NonNull
  public final TextView rxFreqSub;

  @NonNull
  public final TextView txFreq;

  @NonNull
  public final TextView txFreqSub;

  private ItemMi3CustomChannelListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chContainer, @NonNull TextView chName, @NonNull TextView rxFreq,
      @NonNull TextView rxFreqSub, @NonNull TextView txFreq, @NonNull TextView txFreqSub) {
    this.rootView = rootView;
    this.chContainer = chContainer;
    this.chName = chName;
    this.rxFreq = rxFreq;
    this.rxFreqSub = rxFreqSub;
    this.txFreq = txFreq;
    this.txFreqSub = txFreqSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMi3CustomChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMi3CustomChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params yet return
    // this root for bind; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_mi3_custom_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMi3CustomChannelListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is taken from the root by a cast, so a root that is not a LinearLayout
      // throws ClassCastException before any child lookup.
      LinearLayout chContainer = (LinearLayout) rootView;

      // These ids are camelCase in the layout, and the lookup order sets which one is reported.
      // With rxFreqSub and txFreq both absent, id holds R.id.rxFreqSub when the block exits.
      id = R.id.chName;
      TextView chName = ViewBindings.findChildViewById(rootView, id);
      if (chName == null) {
        break missingId;
      }

      id = R.id.rxFreq;
      TextView rxFreq = ViewBindings.findChildViewById(rootView, id);
      if (rxFreq == null) {
        break missingId;
      }

      id = R.id.rxFreqSub;
      TextView rxFreqSub = ViewBindings.findChildViewById(rootView, id);
      if (rxFreqSub == null) {
        break missingId;
      }

      id = R.id.txFreq;
      TextView txFreq = ViewBindings.findChildViewById(rootView, id);
      if (txFreq == null) {
        break missingId;
      }

      id = R.id.txFreqSub;
      TextView txFreqSub = ViewBindings.findChildViewById(rootView, id);
      if (txFreqSub == null) {
        break missingId;
      }

      return new ItemMi3CustomChannelListBinding((LinearLayout) rootView, chContainer, chName,
          rxFreq, rxFreqSub, txFreq, txFreqSub);
    }
    // The exception names one missing id at a time, as its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
