/*
 * Binds the discovery_fragment_info_query_item view tree, exposing its LinearLayout root and three
 * child LinearLayouts. inflate creates the tree and passes it to bind. bind checks each child by
 * id in numeric order before the private constructor runs, throwing a NullPointerException that
 * names the first missing child. As a result, every field of an instance refers to a real view.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class DiscoveryFragmentInfoQueryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three item fields share one type, so only their ids tell them apart: info_query_item_1, _2
   * and _3 map to infoQueryItem1, 2 and 3.
   */
  @NonNull
  public final LinearLayout infoQueryItem1;

  @NonNull
  public final LinearLayout infoQueryItem2;

  @NonNull
  public final LinearLayout infoQueryItem3;

  private DiscoveryFragmentInfoQueryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoQueryItem1, @NonNull LinearLayout infoQueryItem2,
      @NonNull LinearLayout infoQueryItem3) {
    this.rootView = rootView;
    this.infoQueryItem1 = infoQueryItem1;
    this.infoQueryItem2 = infoQueryItem2;
    this.infoQueryItem3 = infoQueryItem3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryFragmentInfoQueryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryFragmentInfoQueryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned instead of the parent because attachToRoot is false; attaching
    // follows only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.discovery_fragment_info_query_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryFragmentInfoQueryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the missing one in id. If
    // info_query_item_2 is absent, item 1 passes, the block ends there, and item 3 is never
    // checked.
    missingId: {
      id = R.id.info_query_item_1;
      LinearLayout infoQueryItem1 = ViewBindings.findChildViewById(rootView, id);
      if (infoQueryItem1 == null) {
        break missingId;
      }

      id = R.id.info_query_item_2;
      LinearLayout infoQueryItem2 = ViewBindings.findChildViewById(rootView, id);
      if (infoQueryItem2 == null) {
        break missingId;
      }

      id = R.id.info_query_item_3;
      LinearLayout infoQueryItem3 = ViewBindings.findChildViewById(rootView, id);
      if (infoQueryItem3 == null) {
        break missingId;
      }

      // Executes only when all three children were found; the root must be a LinearLayout for this
      // cast to succeed.
      return new DiscoveryFragmentInfoQueryItemBinding((LinearLayout) rootView, infoQueryItem1,
          infoQueryItem2, infoQueryItem3);
    }
    // Builds the failure text from the full resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
