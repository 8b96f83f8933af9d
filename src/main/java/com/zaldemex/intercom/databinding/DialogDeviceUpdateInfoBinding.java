/*
 * Gives typed access to the dialog_device_update_info layout: its LinearLayout root, the confirm
 * text view and the two version text views. Callers never search by id themselves. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves the three ids in order and
 * builds the binding only if all are present. Otherwise it throws a NullPointerException that
 * names the first id it could not find.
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

public final class DialogDeviceUpdateInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView dialogUpdateInfoVersionContent;

  @NonNull
  public final TextView dialogUpdateInfoVersionName;

  private DialogDeviceUpdateInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull TextView dialogUpdateInfoVersionContent,
      @NonNull TextView dialogUpdateInfoVersionName) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.dialogUpdateInfoVersionContent = dialogUpdateInfoVersionContent;
    this.dialogUpdateInfoVersionName = dialogUpdateInfoVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to make layout params from, so the root's
    // layout_ attributes are not applied until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root instead of the parent, while a
    // non-null parent still supplies layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_device_update_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceUpdateInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the first view that was
    // not found, and the code after the block reports that id.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dialog_update_info_version_content;
      TextView dialogUpdateInfoVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpdateInfoVersionContent == null) {
        break missingId;
      }

      id = R.id.dialog_update_info_version_name;
      TextView dialogUpdateInfoVersionName = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpdateInfoVersionName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogDeviceUpdateInfoBinding((LinearLayout) rootView, confirm,
          dialogUpdateInfoVersionContent, dialogUpdateInfoVersionName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // confirm view is reported as something ending in id/confirm rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
