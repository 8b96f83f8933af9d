/*
 * Wraps the dialog_list_item layout, whose root is itself the single TextView. getRoot and
 * dialogItemText therefore return the same object, and bind does no child lookup.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldemex.intercom.R;

public final class DialogListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dialogItemText;

  private DialogListItemBinding(@NonNull TextView rootView, @NonNull TextView dialogItemText) {
    this.rootView = rootView;
    this.dialogItemText = dialogItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params from the item's root are not created until an adapter or
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListItemBinding bind(@NonNull View rootView) {
    // There is no child id to search, so the only check is that the root is not null; the
    // exception message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view is cast twice; a root that is not a TextView throws a ClassCastException.
    TextView dialogItemText = (TextView) rootView;
    return new DialogListItemBinding((TextView) rootView, dialogItemText);
  }
}
