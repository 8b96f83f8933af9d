/*
 * Holds the views of one item_scaned_bt_ear row: a LinearLayout with a name TextView and an
 * ImageView. Callers either inflate a new row, which always ends in bind, or call bind on a row
 * view they already have. bind resolves both children up front and throws if either is absent.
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

public final class ItemScanedBtEarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btEarName;

  @NonNull
  public final ImageView itemRightIv;

  private ItemScanedBtEarBinding(@NonNull LinearLayout rootView, @NonNull TextView btEarName,
      @NonNull ImageView itemRightIv) {
    this.rootView = rootView;
    this.btEarName = btEarName;
    this.itemRightIv = itemRightIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanedBtEarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanedBtEarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it is used here only to build layout params; the row is added
    // afterwards only if attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scaned_bt_ear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanedBtEarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bt_ear_name;
      TextView btEarName = ViewBindings.findChildViewById(rootView, id);
      if (btEarName == null) {
        break missingId;
      }

      id = R.id.item_right_iv;
      ImageView itemRightIv = ViewBindings.findChildViewById(rootView, id);
      if (itemRightIv == null) {
        // Example: a row that contains bt_ear_name but not item_right_iv leaves id at
        // R.id.item_right_iv, so the exception message names that resource.
        break missingId;
      }

      return new ItemScanedBtEarBinding((LinearLayout) rootView, btEarName, itemRightIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
