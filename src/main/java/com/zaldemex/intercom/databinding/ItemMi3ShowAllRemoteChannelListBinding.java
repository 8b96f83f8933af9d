/*
 * Binds the "show all" remote-channel row layout: a root LinearLayout holding chFreq and chSeq
 * texts and a rightArrow image. inflate builds the row and delegates to bind. bind finds the three
 * children by id in order and returns a binding, or throws a NullPointerException naming the first
 * id it could not find.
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

public final class ItemMi3ShowAllRemoteChannelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself under this name; it is never looked up among the children.
   */
  @NonNull
  public final LinearLayout chContainer;

  @NonNull
  public final TextView chFreq;

  @NonNull
  public final TextView chSeq;

  @NonNull
  public final ImageView rightArrow;

  private ItemMi3ShowAllRemoteChannelListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chContainer, @NonNull TextView chFreq, @NonNull TextView chSeq,
      @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.chContainer = chContainer;
    this.chFreq = chFreq;
    this.chSeq = chSeq;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMi3ShowAllRemoteChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMi3ShowAllRemoteChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_mi3_show_all_remote_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMi3ShowAllRemoteChannelListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout chContainer = (LinearLayout) rootView;

      // findChildViewById searches below rootView, and a null result means the layout has no child
      // with this id.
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

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // Reached only when chFreq, chSeq and rightArrow were all found.
      return new ItemMi3ShowAllRemoteChannelListBinding((LinearLayout) rootView, chContainer,
          chFreq, chSeq, rightArrow);
    }
    // id still holds the value set just before the failed lookup. For example, a missing
    // rightArrow yields a message ending in "id/rightArrow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
