/*
 * Binds one item_seal_custom_info row: a LinearLayout root with a bottom spacer View and four
 * TextViews for index, name, up and down. inflate only builds the view tree and optionally
 * attaches it, while bind is the one place that finds children, checking them in a fixed order and
 * stopping at the first absent one. A returned instance therefore has all five references set and
 * can serve as a holder that is kept for the row.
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

public final class ItemSealCustomInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any widget carrying this id passes the check in bind.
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

  private ItemSealCustomInfoBinding(@NonNull LinearLayout rootView, @NonNull View bottomSpaceView,
      @NonNull TextView tvCustomDown, @NonNull TextView tvCustomIndex, @NonNull TextView tvCustomName,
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
  public static ItemSealCustomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSealCustomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; adding to parent is done separately so the same
    // path serves attached and detached rows.
    View root = inflater.inflate(R.layout.item_seal_custom_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSealCustomInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The spacer is checked first, so a row lacking both it and a TextView reports
      // bottom_space_view.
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

      // Example: with the first four ids present and tv_custom_up absent, id ends as
      // R.id.tv_custom_up and the break skips the constructor.
      id = R.id.tv_custom_up;
      TextView tvCustomUp = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomUp == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemSealCustomInfoBinding((LinearLayout) rootView, bottomSpaceView, tvCustomDown,
          tvCustomIndex, tvCustomName, tvCustomUp);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
