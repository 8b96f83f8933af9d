/*
 * Binds a custom-channel row layout made of a root LinearLayout with a chName text, a rightArrow
 * image, and rxFreq and txFreq texts, each paired with a matching ...Sub text. inflate creates the
 * row from its layout resource and hands it to bind. bind resolves the six children by id in a
 * fixed order, then either returns a binding holding all of them or throws, naming the first
 * absent id.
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

public final class ItemMi3ShowAllCustomChannelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root LinearLayout under a second name; bind fills it from the same cast as rootView.
   */
  @NonNull
  public final LinearLayout chContainer;

  @NonNull
  public final TextView chName;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView rxFreq;

  @NonNull
  public final TextView rxFreqSub;

  @NonNull
  public final TextView txFreq;

  @NonNull
  public final TextView txFreqSub;

  private ItemMi3ShowAllCustomChannelListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chContainer, @NonNull TextView chName,
      @NonNull ImageView rightArrow, @NonNull TextView rxFreq, @NonNull TextView rxFreqSub,
      @NonNull TextView txFreq, @NonNull TextView txFreqSub) {
    this.rootView = rootView;
    this.chContainer = chContainer;
    this.chName = chName;
    this.rightArrow = rightArrow;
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
  public static ItemMi3ShowAllCustomChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build params from, and
    // the row comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMi3ShowAllCustomChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately below, so a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_mi3_show_all_custom_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMi3ShowAllCustomChannelListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      LinearLayout chContainer = (LinearLayout) rootView;

      // Lookups run in this order and stop at the first null, so when several children are absent
      // only the earliest one in the sequence is reported.
      id = R.id.chName;
      TextView chName = ViewBindings.findChildViewById(rootView, id);
      if (chName == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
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

      // Reached only after all six lookups returned non-null; chContainer and rootView are the
      // same LinearLayout.
      return new ItemMi3ShowAllCustomChannelListBinding((LinearLayout) rootView, chContainer,
          chName, rightArrow, rxFreq, rxFreqSub, txFreq, txFreqSub);
    }
    // For example, if chName, rightArrow and rxFreq are found but rxFreqSub is not, id was last
    // set to R.id.rxFreqSub and the message ends in "id/rxFreqSub".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
