/*
 * Binds seal_shark_single_channel_normal_layout, a FrameLayout with several children: a channel
 * name and number, normal_channel_number_layout, a normal_css_channel_layout with rx and tx
 * values, and an enter button layout. The two inflate overloads create the root and pass it to
 * bind. bind resolves the seven children in a fixed order and builds the instance only after every
 * lookup has returned non-null. A failed lookup skips the rest and raises a NullPointerException
 * naming the missing resource.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

/**
 * A view binding for the XML layout file.
 */
public final class SealSharkSingleChannelNormalLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView normalChannelName;

  @NonNull
  public final TextView normalChannelNumber;

  /**
   * Bound as LinearLayout, so the layout must declare this id on a LinearLayout or subclass.
   * findChildViewById is generic, and a mismatched type throws ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final LinearLayout normalChannelNumberLayout;

  @NonNull
  public final LinearLayout normalCssChannelLayout;

  @NonNull
  public final TextView normalRxCssValue;

  @NonNull
  public final TextView normalTxCssValue;

  @NonNull
  public final LinearLayout singleChannelItemEnterBtn;

  /**
   * Private, so instances exist only through bind; each argument has been checked there before
   * this runs.
   */
  private SealSharkSingleChannelNormalLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView normalChannelName, @NonNull TextView normalChannelNumber,
      @NonNull LinearLayout normalChannelNumberLayout,
      @NonNull LinearLayout normalCssChannelLayout, @NonNull TextView normalRxCssValue,
      @NonNull TextView normalTxCssValue, @NonNull LinearLayout singleChannelItemEnterBtn) {
    this.rootView = rootView;
    this.normalChannelName = normalChannelName;
    this.normalChannelNumber = normalChannelNumber;
    this.normalChannelNumberLayout = normalChannelNumberLayout;
    this.normalCssChannelLayout = normalCssChannelLayout;
    this.normalRxCssValue = normalRxCssValue;
    this.normalTxCssValue = normalTxCssValue;
    this.singleChannelItemEnterBtn = singleChannelItemEnterBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SealSharkSingleChannelNormalLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SealSharkSingleChannelNormalLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. Attachment is a separate addView call, which
    // is why the returned view is the FrameLayout root and why parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.seal_shark_single_channel_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SealSharkSingleChannelNormalLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup so a break leaves it on the failing one. If
      // normal_channel_name and normal_channel_number exist but normal_channel_number_layout does
      // not, the exception names normal_channel_number_layout and the four later ids are never
      // checked.
      id = R.id.normal_channel_name;
      TextView normalChannelName = ViewBindings.findChildViewById(rootView, id);
      if (normalChannelName == null) {
        break missingId;
      }

      id = R.id.normal_channel_number;
      TextView normalChannelNumber = ViewBindings.findChildViewById(rootView, id);
      if (normalChannelNumber == null) {
        break missingId;
      }

      id = R.id.normal_channel_number_layout;
      LinearLayout normalChannelNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalChannelNumberLayout == null) {
        break missingId;
      }

      id = R.id.normal_css_channel_layout;
      LinearLayout normalCssChannelLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalCssChannelLayout == null) {
        break missingId;
      }

      id = R.id.normal_rx_css_value;
      TextView normalRxCssValue = ViewBindings.findChildViewById(rootView, id);
      if (normalRxCssValue == null) {
        break missingId;
      }

      id = R.id.normal_tx_css_value;
      TextView normalTxCssValue = ViewBindings.findChildViewById(rootView, id);
      if (normalTxCssValue == null) {
        break missingId;
      }

      id = R.id.single_channel_item_enter_btn;
      LinearLayout singleChannelItemEnterBtn = ViewBindings.findChildViewById(rootView, id);
      if (singleChannelItemEnterBtn == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind is handed a root of another type.
      return new SealSharkSingleChannelNormalLayoutBinding((FrameLayout) rootView, normalChannelName,
          normalChannelNumber, normalChannelNumberLayout, normalCssChannelLayout, normalRxCssValue,
          normalTxCssValue, singleChannelItemEnterBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
