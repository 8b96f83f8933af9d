/*
 * Binds one item_shark_custom_info row, holding a LinearLayout root, a bottom spacer View and four
 * TextViews for index, name, up and down. Every creation path goes through bind, which looks each
 * child up once in field order and throws NullPointerException naming the first id it cannot find.
 * Callers can then set text on the fields directly without further lookups or null checks.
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

public final class ItemSharkCustomInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the id matters for this spacer; its declared type is View, so its concrete widget class
   * is not checked.
   */
  @NonNull
  public final View bottomSpaceView;

  @NonNull
  public final TextView tvCustomDown;

  @NonNull
  public final TextView tvCustomIndex;

  @NonNull
  public final TextView tvCustomName;

  @NonNull
  public final TextView tvCustomUp;

  private ItemSharkCustomInfoBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomSpaceView, @NonNull TextView tvCustomDown,
      @NonNull TextView tvCustomIndex, @NonNull TextView tvCustomName,
      @NonNull TextView tvCustomUp) {
    this.rootView = rootView;
    this.bottomSpaceView = bottomSpaceView;
    this.tvCustomDown = tvCustomDown;
    this.tvCustomIndex = tvCustomIndex;
    this.tvCustomName = tvCustomName;
    this.tvCustomUp = tvCustomUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharkCustomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharkCustomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params while leaving attachment to the step
    // below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_shark_custom_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharkCustomInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Order matters only for the error text: the first failing lookup decides which id is
      // reported.
      id = R.id.bottom_space_view;
      View bottomSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpaceView == null) {
        break missingId;
      }

      id = R.id.tv_custom_down;
      TextView tvCustomDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomDown == null) {
        break missingId;
      }

      id = R.id.tv_custom_index;
      TextView tvCustomIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomIndex == null) {
        break missingId;
      }

      id = R.id.tv_custom_name;
      TextView tvCustomName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomName == null) {
        break missingId;
      }

      // Example: if tv_custom_down is the only absent child, the break at that check fires first
      // and this lookup is never reached.
      id = R.id.tv_custom_up;
      TextView tvCustomUp = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomUp == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the inflated root is some other layout
      // type.
      return new ItemSharkCustomInfoBinding((LinearLayout) rootView, bottomSpaceView, tvCustomDown,
          tvCustomIndex, tvCustomName, tvCustomUp);
    }
    // getResourceName turns the integer id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
