/*
 * Wraps one item_relay_info row, a LinearLayout root holding three TextViews for the relay name
 * and its up and down values, so callers reach them as fields rather than repeating lookups. Both
 * inflate overloads end in bind, which finds every child once and either returns a complete
 * binding or throws, so a returned instance never holds a null field.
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

public final class ItemRelayInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRelayDown;

  @NonNull
  public final TextView tvRelayName;

  @NonNull
  public final TextView tvRelayUp;

  private ItemRelayInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRelayDown,
      @NonNull TextView tvRelayName, @NonNull TextView tvRelayUp) {
    this.rootView = rootView;
    this.tvRelayDown = tvRelayDown;
    this.tvRelayName = tvRelayName;
    this.tvRelayUp = tvRelayUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params; attaching happens below, and a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_relay_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelayInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.tv_relay_down;
      TextView tvRelayDown = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order, so when several ids are absent only the first one is reported.
      if (tvRelayDown == null) {
        break missingId;
      }

      id = R.id.tv_relay_name;
      TextView tvRelayName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelayName == null) {
        break missingId;
      }

      id = R.id.tv_relay_up;
      TextView tvRelayUp = ViewBindings.findChildViewById(rootView, id);
      if (tvRelayUp == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemRelayInfoBinding((LinearLayout) rootView, tvRelayDown, tvRelayName, tvRelayUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
