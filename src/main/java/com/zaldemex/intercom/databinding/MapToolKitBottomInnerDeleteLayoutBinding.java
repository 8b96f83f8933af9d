/*
 * Gives typed access to the map_tool_kit_bottom_inner_delete_layout views: a LinearLayout root
 * holding two ImageViews and a TextView. Inflation and binding share one route, inflate to bind,
 * and bind either returns a complete binding or throws, naming the first absent child. Nothing is
 * cached between calls; each inflate produces a fresh view tree and each bind a new wrapper around
 * the tree it is given.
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

public final class MapToolKitBottomInnerDeleteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mapToolKitBottomBackBtn;

  @NonNull
  public final ImageView mapToolKitBottomDeleteBtn;

  @NonNull
  public final TextView mapToolKitBottomPrompt;

  private MapToolKitBottomInnerDeleteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mapToolKitBottomBackBtn, @NonNull ImageView mapToolKitBottomDeleteBtn,
      @NonNull TextView mapToolKitBottomPrompt) {
    this.rootView = rootView;
    this.mapToolKitBottomBackBtn = mapToolKitBottomBackBtn;
    this.mapToolKitBottomDeleteBtn = mapToolKitBottomDeleteBtn;
    this.mapToolKitBottomPrompt = mapToolKitBottomPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapToolKitBottomInnerDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapToolKitBottomInnerDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, not for attaching. The root is attached below
    // with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.map_tool_kit_bottom_inner_delete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapToolKitBottomInnerDeleteLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Checks follow field order: back button, delete button, then prompt. The ID reported on
      // failure is the first of these that is not found.
      id = R.id.map_tool_kit_bottom_back_btn;
      ImageView mapToolKitBottomBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapToolKitBottomBackBtn == null) {
        break missingId;
      }

      id = R.id.map_tool_kit_bottom_delete_btn;
      ImageView mapToolKitBottomDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapToolKitBottomDeleteBtn == null) {
        break missingId;
      }

      id = R.id.map_tool_kit_bottom_prompt;
      TextView mapToolKitBottomPrompt = ViewBindings.findChildViewById(rootView, id);
      if (mapToolKitBottomPrompt == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException after the
      // children were already resolved.
      return new MapToolKitBottomInnerDeleteLayoutBinding((LinearLayout) rootView,
          mapToolKitBottomBackBtn, mapToolKitBottomDeleteBtn, mapToolKitBottomPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
