/*
 * Binds the dialog_product_device_selector layout: a LinearLayout root with three text views,
 * item_1 to item_3. inflate creates the tree and bind resolves the items in numeric order. It
 * stops at the first id that is absent. R.id values are shared across the app, so item_1 is the
 * same constant the feedback selector binding uses, but each lookup searches only the root passed
 * in.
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

public final class DialogProductDeviceSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  private DialogProductDeviceSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView item1, @NonNull TextView item2, @NonNull TextView item3) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductDeviceSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductDeviceSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is this layout's own view; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_product_device_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductDeviceSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so a failed search on item_2 leaves id set to item_2
    // for the message.
    missingId: {
      id = R.id.item_1;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item_2;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item_3;
      TextView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      // All three items were found; the cast still needs the layout root to be a LinearLayout.
      return new DialogProductDeviceSelectorBinding((LinearLayout) rootView, item1, item2, item3);
    }
    // getResourceName gives the full name of the failed id, for example one ending in id/item_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
