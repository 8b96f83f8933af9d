/*
 * Holds typed references to the activate device dialog layout: the activate and cancel texts, a
 * checkbox and a version content text under a LinearLayout root. inflate creates the tree and
 * defers to bind. bind checks each child in a fixed order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class DialogActivateDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogActivate;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final AppCompatCheckBox dialogCheckbox;

  @NonNull
  public final TextView dialogUpdateInfoVersionContent;

  private DialogActivateDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogActivate, @NonNull TextView dialogCancel,
      @NonNull AppCompatCheckBox dialogCheckbox,
      @NonNull TextView dialogUpdateInfoVersionContent) {
    this.rootView = rootView;
    this.dialogActivate = dialogActivate;
    this.dialogCancel = dialogCancel;
    this.dialogCheckbox = dialogCheckbox;
    this.dialogUpdateInfoVersionContent = dialogUpdateInfoVersionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivateDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivateDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params. The
    // explicit addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_activate_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivateDeviceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // This block is the break target for every failed lookup. Because id is reassigned just before
    // each search, the message below names the view that was not found; for example, it names
    // dialog_checkbox when the checkbox is absent, even though both texts before it were found.
    missingId: {
      id = R.id.dialog_activate;
      TextView dialogActivate = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivate == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_checkbox;
      AppCompatCheckBox dialogCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dialogCheckbox == null) {
        break missingId;
      }

      id = R.id.dialog_update_info_version_content;
      TextView dialogUpdateInfoVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpdateInfoVersionContent == null) {
        break missingId;
      }

      // The root is only cast here, so a root that is not a LinearLayout fails with a
      // ClassCastException after all the lookups have succeeded.
      return new DialogActivateDeviceBinding((LinearLayout) rootView, dialogActivate,
          dialogCancel, dialogCheckbox, dialogUpdateInfoVersionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
