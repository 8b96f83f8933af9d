/*
 * Holds typed references for the offmap_download_rename layout: a LinearLayout root, an inner
 * LinearLayout, a ClearEditText and two TextViews. inflate produces the tree and passes its root
 * to bind. bind looks up the four children in declared order and either builds a binding with all
 * of them or throws a NullPointerException for the first one absent. The fields are final and set
 * once in the private constructor, so bind is the only way to get an instance.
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

public final class OffmapDownloadRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ClearEditText offMapDownloadNewName;

  @NonNull
  public final TextView offMapDownloadRenameDialogCancel;

  @NonNull
  public final TextView offMapDownloadRenameDialogConfirm;

  private OffmapDownloadRenameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull ClearEditText offMapDownloadNewName,
      @NonNull TextView offMapDownloadRenameDialogCancel,
      @NonNull TextView offMapDownloadRenameDialogConfirm) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.offMapDownloadNewName = offMapDownloadNewName;
    this.offMapDownloadRenameDialogCancel = offMapDownloadRenameDialogCancel;
    this.offMapDownloadRenameDialogConfirm = offMapDownloadRenameDialogConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffmapDownloadRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams from LayoutInflater, so its layout_
    // attributes apply only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffmapDownloadRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, so the view passed to bind is
    // always the layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.offmap_download_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffmapDownloadRenameBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.off_map_download_new_name;
      // The lookup is typed by the assignment target. A view with this ID that is not a
      // ClearEditText fails with ClassCastException rather than the missing-view error.
      ClearEditText offMapDownloadNewName = ViewBindings.findChildViewById(rootView, id);
      if (offMapDownloadNewName == null) {
        break missingId;
      }

      id = R.id.off_map_download_rename_dialog_cancel;
      TextView offMapDownloadRenameDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (offMapDownloadRenameDialogCancel == null) {
        break missingId;
      }

      id = R.id.off_map_download_rename_dialog_confirm;
      TextView offMapDownloadRenameDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (offMapDownloadRenameDialogConfirm == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; buttonContainer is a separate child, not the root.
      return new OffmapDownloadRenameBinding((LinearLayout) rootView, buttonContainer,
          offMapDownloadNewName, offMapDownloadRenameDialogCancel, offMapDownloadRenameDialogConfirm);
    }
    // Names the first missing view, e.g. "com.zaldemex.intercom:id/button_container" when that one
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
