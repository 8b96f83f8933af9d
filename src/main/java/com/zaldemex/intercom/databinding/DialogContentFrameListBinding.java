/*
 * Binds the list dialog content layout, whose root LinearLayout is also exposed as
 * dialogCustomContainer and must hold a ListView with id dialog_list. bind casts the root, looks
 * up the list, and throws with the list's resource name when it is absent.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class DialogContentFrameListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogCustomContainer;

  @NonNull
  public final ListView dialogList;

  private DialogContentFrameListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogCustomContainer, @NonNull ListView dialogList) {
    this.rootView = rootView;
    this.dialogCustomContainer = dialogCustomContainer;
    this.dialogList = dialogList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentFrameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentFrameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_content_frame_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentFrameListBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException before the list is searched.
    LinearLayout dialogCustomContainer = (LinearLayout) rootView;

    int id = R.id.dialog_list;
    ListView dialogList = ViewBindings.findChildViewById(rootView, id);
    // The list is the only required child, so the error can name dialog_list without tracking
    // which lookup failed.
    if (dialogList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogContentFrameListBinding((LinearLayout) rootView, dialogCustomContainer,
        dialogList);
  }
}
