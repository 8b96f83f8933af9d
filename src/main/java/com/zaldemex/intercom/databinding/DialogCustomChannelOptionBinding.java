/*
 * Binds the dialog_custom_channel_option layout: a LinearLayout root holding a title and four text
 * entries labelled cancel, delete, modify and rename. Callers get an instance from an inflate
 * overload, which calls bind, or from bind on a root they already have. bind resolves the five
 * TextViews in a fixed order, cancel first and title last, and throws for the first one absent, so
 * a constructed binding always holds all five.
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

public final class DialogCustomChannelOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four option entries are plain TextViews; this class attaches no listeners to them.
   */
  @NonNull
  public final TextView afstvChannelCustomItemOptionDialogCancel;

  @NonNull
  public final TextView afstvChannelCustomItemOptionDialogDelete;

  @NonNull
  public final TextView afstvChannelCustomItemOptionDialogModify;

  @NonNull
  public final TextView afstvChannelCustomItemOptionDialogRename;

  /**
   * The title is looked up last, so a layout missing it and any option reports the option instead.
   */
  @NonNull
  public final TextView afstvChannelCustomItemOptionDialogTitle;

  private DialogCustomChannelOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView afstvChannelCustomItemOptionDialogCancel,
      @NonNull TextView afstvChannelCustomItemOptionDialogDelete,
      @NonNull TextView afstvChannelCustomItemOptionDialogModify,
      @NonNull TextView afstvChannelCustomItemOptionDialogRename,
      @NonNull TextView afstvChannelCustomItemOptionDialogTitle) {
    this.rootView = rootView;
    this.afstvChannelCustomItemOptionDialogCancel = afstvChannelCustomItemOptionDialogCancel;
    this.afstvChannelCustomItemOptionDialogDelete = afstvChannelCustomItemOptionDialogDelete;
    this.afstvChannelCustomItemOptionDialogModify = afstvChannelCustomItemOptionDialogModify;
    this.afstvChannelCustomItemOptionDialogRename = afstvChannelCustomItemOptionDialogRename;
    this.afstvChannelCustomItemOptionDialogTitle = afstvChannelCustomItemOptionDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomChannelOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomChannelOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params; the manual addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_custom_channel_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomChannelOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id whose search
    // returned null.
    missingId: {
      // Lookup order, not field order, decides which id is reported: cancel, delete, modify,
      // rename, then title.
      id = R.id.afstv_channel_custom_item_option_dialog_cancel;
      TextView afstvChannelCustomItemOptionDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (afstvChannelCustomItemOptionDialogCancel == null) {
        break missingId;
      }

      id = R.id.afstv_channel_custom_item_option_dialog_delete;
      TextView afstvChannelCustomItemOptionDialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (afstvChannelCustomItemOptionDialogDelete == null) {
        break missingId;
      }

      id = R.id.afstv_channel_custom_item_option_dialog_modify;
      TextView afstvChannelCustomItemOptionDialogModify = ViewBindings.findChildViewById(rootView, id);
      if (afstvChannelCustomItemOptionDialogModify == null) {
        break missingId;
      }

      id = R.id.afstv_channel_custom_item_option_dialog_rename;
      TextView afstvChannelCustomItemOptionDialogRename = ViewBindings.findChildViewById(rootView, id);
      if (afstvChannelCustomItemOptionDialogRename == null) {
        break missingId;
      }

      id = R.id.afstv_channel_custom_item_option_dialog_title;
      TextView afstvChannelCustomItemOptionDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (afstvChannelCustomItemOptionDialogTitle == null) {
        break missingId;
      }

      // The root is cast, not searched, so it must be the LinearLayout itself or a
      // ClassCastException is thrown.
      return new DialogCustomChannelOptionBinding((LinearLayout) rootView,
          afstvChannelCustomItemOptionDialogCancel, afstvChannelCustomItemOptionDialogDelete,
          afstvChannelCustomItemOptionDialogModify, afstvChannelCustomItemOptionDialogRename,
          afstvChannelCustomItemOptionDialogTitle);
    }
    // Example: with cancel and delete present but modify absent, the block breaks on the third
    // check and the message names the modify id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
