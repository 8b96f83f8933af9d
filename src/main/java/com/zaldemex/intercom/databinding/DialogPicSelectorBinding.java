/*
 * Binds the dialog_pic_selector layout: a LinearLayout root with three text views, cancle, local
 * and photo. inflate builds the views and passes the root to bind. bind looks up cancle, local and
 * photo in that order and builds the binding only when all are present. Otherwise the first
 * missing id is reported in a NullPointerException.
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

public final class DialogPicSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView local;

  @NonNull
  public final TextView photo;

  private DialogPicSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView cancle,
      @NonNull TextView local, @NonNull TextView photo) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.local = local;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout params unset until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout's own view; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pic_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicSelectorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break hands the first missing id to the code after the
    // block.
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.local;
      TextView local = ViewBindings.findChildViewById(rootView, id);
      if (local == null) {
        break missingId;
      }

      id = R.id.photo;
      TextView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogPicSelectorBinding((LinearLayout) rootView, cancle, local, photo);
    }
    // The numeric id is turned into its resource name, for example one ending in id/local if
    // cancle resolves and local does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
