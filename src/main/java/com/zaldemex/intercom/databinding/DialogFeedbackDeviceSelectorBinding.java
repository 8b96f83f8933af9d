/*
 * Binds the dialog_feedback_device_selector layout: a LinearLayout root holding four text views
 * with ids item_1 to item_4. inflate builds the tree and bind looks up each item in numeric order.
 * bind stops at the first absent id, so if item_2 and item_4 are both missing, only item_2 is
 * named in the exception.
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

public final class DialogFeedbackDeviceSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView item4;

  private DialogFeedbackDeviceSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView item1, @NonNull TextView item2, @NonNull TextView item3,
      @NonNull TextView item4) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackDeviceSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout params unset until it is added to a
    // container, for example when it becomes a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackDeviceSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root itself; adding it to the
    // parent afterwards is a separate step that needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_feedback_device_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackDeviceSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip straight to the error report, with id already
    // set to the view that was not found.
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

      id = R.id.item_4;
      TextView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      // The four lookups have all passed at this point; the cast still fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new DialogFeedbackDeviceSelectorBinding((LinearLayout) rootView, item1, item2, item3,
          item4);
    }
    // The reported name comes from the id of the failed lookup, for example id/item_3 when the
    // first two items resolve and the third does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
