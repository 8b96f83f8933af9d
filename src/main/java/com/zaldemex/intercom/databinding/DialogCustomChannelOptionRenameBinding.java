/*
 * Binds the dialog_custom_channel_option_rename layout: cancel and confirm TextViews, a button
 * container and a ClearEditText input under a LinearLayout root. The inflate overloads lead to
 * bind, which checks the four children in order and throws naming the first one not found. A
 * returned binding therefore holds every field non-null.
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
import com.zaldemex.intercom.ui.widget.view.ClearEditText;

public final class DialogCustomChannelOptionRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView afstvChannelCustomItemRenameDialogCancel;

  @NonNull
  public final TextView afstvChannelCustomItemRenameDialogConfirm;

  /**
   * The container around the buttons is required like the others; a layout without it fails in
   * bind even when both buttons exist.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * Typed as ClearEditText, so the view under this id must be that class or a subclass; otherwise
   * the assignment in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ClearEditText etChannelCustomItemRenameDialogNewname;

  private DialogCustomChannelOptionRenameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView afstvChannelCustomItemRenameDialogCancel,
      @NonNull TextView afstvChannelCustomItemRenameDialogConfirm,
      @NonNull LinearLayout buttonContainer,
      @NonNull ClearEditText etChannelCustomItemRenameDialogNewname) {
    this.rootView = rootView;
    this.afstvChannelCustomItemRenameDialogCancel = afstvChannelCustomItemRenameDialogCancel;
    this.afstvChannelCustomItemRenameDialogConfirm = afstvChannelCustomItemRenameDialogConfirm;
    this.buttonContainer = buttonContainer;
    this.etChannelCustomItemRenameDialogNewname = etChannelCustomItemRenameDialogNewname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomChannelOptionRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomChannelOptionRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is done below, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_custom_channel_option_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomChannelOptionRenameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run cancel, confirm, container, input; a break at any step leaves id set to that
      // step's id.
      id = R.id.afstv_channel_custom_item_rename_dialog_cancel;
      TextView afstvChannelCustomItemRenameDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (afstvChannelCustomItemRenameDialogCancel == null) {
        break missingId;
      }

      id = R.id.afstv_channel_custom_item_rename_dialog_confirm;
      TextView afstvChannelCustomItemRenameDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (afstvChannelCustomItemRenameDialogConfirm == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.et_channel_custom_item_rename_dialog_newname;
      ClearEditText etChannelCustomItemRenameDialogNewname = ViewBindings.findChildViewById(rootView, id);
      if (etChannelCustomItemRenameDialogNewname == null) {
        break missingId;
      }

      return new DialogCustomChannelOptionRenameBinding((LinearLayout) rootView,
          afstvChannelCustomItemRenameDialogCancel, afstvChannelCustomItemRenameDialogConfirm,
          buttonContainer, etChannelCustomItemRenameDialogNewname);
    }
    // For example, if cancel, confirm and the container are found but the input is not, id is
    // et_channel_custom_item_rename_dialog_newname and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
