/*
 * Gives typed access to the lite_channel_list_item layout: a RelativeLayout root holding two
 * containers, an ImageView, a Space and seven TextViews. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up all eleven child views in a fixed order and builds the
 * instance only if every lookup succeeds. Callers get each child as a public final field, so the
 * references do not change after binding.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class LiteChannelListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind requires both this and emptyContainer, so a layout lacking either one fails to bind.
   */
  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvEmptyDetail;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvFreqReceive;

  @NonNull
  public final TextView tvFreqSend;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private LiteChannelListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentContainer, @NonNull LinearLayout emptyContainer,
      @NonNull ImageView ivArrow, @NonNull Space space, @NonNull TextView tvEmptyDetail,
      @NonNull TextView tvEmptyTitle, @NonNull TextView tvFreqReceive,
      @NonNull TextView tvFreqSend, @NonNull TextView tvNumber, @NonNull TextView tvReceive,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.emptyContainer = emptyContainer;
    this.ivArrow = ivArrow;
    this.space = space;
    this.tvEmptyDetail = tvEmptyDetail;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvFreqReceive = tvFreqReceive;
    this.tvFreqSend = tvFreqSend;
    this.tvNumber = tvNumber;
    this.tvReceive = tvReceive;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiteChannelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiteChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout parameters but not attached. The addView below attaches
    // it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lite_channel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiteChannelListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups proceed in this order and stop at the first miss; later views are never searched.
      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The Space is looked up like any other child, so it too must carry this ID in the layout.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_empty_detail;
      TextView tvEmptyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDetail == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_freq_receive;
      TextView tvFreqReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvFreqReceive == null) {
        break missingId;
      }

      id = R.id.tv_freq_send;
      TextView tvFreqSend = ViewBindings.findChildViewById(rootView, id);
      if (tvFreqSend == null) {
        break missingId;
      }

      // If every view before this one is found but tv_number is missing, id is R.id.tv_number at
      // the break, and tv_receive and tv_send are never looked up.
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LiteChannelListItemBinding((RelativeLayout) rootView, contentContainer,
          emptyContainer, ivArrow, space, tvEmptyDetail, tvEmptyTitle, tvFreqReceive, tvFreqSend,
          tvNumber, tvReceive, tvSend);
    }
    // getResourceName renders the failed ID as its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
