/*
 * Binds the dialog_three_item_select_layout view tree, holding a LinearLayout root plus top,
 * center and bottom TextViews and a nested LinearLayout named centerLayout. inflate builds the
 * tree, and bind then finds the four children by id. If any child is absent, bind throws a
 * NullPointerException naming it, so a constructed instance never carries a null view.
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

public final class DialogThreeItemSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomItem;

  @NonNull
  public final TextView centerItem;

  /**
   * A LinearLayout distinct from the root; it must be found by its own id and is not the same
   * object as getRoot.
   */
  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final TextView topItem;

  private DialogThreeItemSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomItem, @NonNull TextView centerItem,
      @NonNull LinearLayout centerLayout, @NonNull TextView topItem) {
    this.rootView = rootView;
    this.bottomItem = bottomItem;
    this.centerItem = centerItem;
    this.centerLayout = centerLayout;
    this.topItem = topItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThreeItemSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThreeItemSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives parent-appropriate layout params but
    // returns the root itself. attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_three_item_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThreeItemSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go bottom_item, center_item, center_layout, top_item, and the first one missing ends
    // the block with id still set to it. For example, with only center_layout absent, the two
    // TextView lookups pass and the error names center_layout.
    missingId: {
      id = R.id.bottom_item;
      TextView bottomItem = ViewBindings.findChildViewById(rootView, id);
      if (bottomItem == null) {
        break missingId;
      }

      id = R.id.center_item;
      TextView centerItem = ViewBindings.findChildViewById(rootView, id);
      if (centerItem == null) {
        break missingId;
      }

      id = R.id.center_layout;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.top_item;
      TextView topItem = ViewBindings.findChildViewById(rootView, id);
      if (topItem == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new DialogThreeItemSelectLayoutBinding((LinearLayout) rootView, bottomItem, centerItem,
          centerLayout, topItem);
    }
    // The numeric id becomes its full resource name so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
