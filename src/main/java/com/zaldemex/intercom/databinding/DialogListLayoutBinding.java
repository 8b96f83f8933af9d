/*
 * Binds the dialog_list_layout layout: a LinearLayout root with a title TextView and the app's
 * FyListView. The inflate overloads create the views and pass the root to bind. bind finds the
 * title first and the list second. It returns a binding only when both are present; otherwise it
 * throws NullPointerException naming the missing id's resource.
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
import com.zaldemex.intercom.ui.widget.view.FyListView;

public final class DialogListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogListTitle;

  @NonNull
  public final FyListView dialogListview;

  private DialogListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogListTitle, @NonNull FyListView dialogListview) {
    this.rootView = rootView;
    this.dialogListTitle = dialogListTitle;
    this.dialogListview = dialogListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes stay unresolved until the view is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root is always the layout's LinearLayout; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so breaking out leaves it naming the missing view
    // for the message below.
    missingId: {
      id = R.id.dialog_list_title;
      TextView dialogListTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogListTitle == null) {
        break missingId;
      }

      id = R.id.dialog_listview;
      // The lookup is typed as FyListView; the view with id dialog_listview must be of that type
      // or a subtype.
      FyListView dialogListview = ViewBindings.findChildViewById(rootView, id);
      if (dialogListview == null) {
        break missingId;
      }

      return new DialogListLayoutBinding((LinearLayout) rootView, dialogListTitle, dialogListview);
    }
    // The numeric id becomes a readable name such as one ending in id/dialog_listview, then goes
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
