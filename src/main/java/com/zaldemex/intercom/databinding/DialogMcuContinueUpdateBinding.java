/*
 * Binds the dialog_mcu_continue_update layout. The root is a LinearLayout, and it holds a nested
 * LinearLayout buttonContainer plus cancel and confirm text views. inflate produces the tree and
 * bind resolves button_container, then cancel, then confirm. It returns the binding only if all
 * three are found. Otherwise the first missing id is named in a NullPointerException.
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

public final class DialogMcuContinueUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  private DialogMcuContinueUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull TextView cancel, @NonNull TextView confirm) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMcuContinueUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout params unset until it is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMcuContinueUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means root is the layout's own LinearLayout; a true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_mcu_continue_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMcuContinueUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the exception after the block can name the first view
    // that was not found.
    missingId: {
      id = R.id.button_container;
      // The container is found by its own id, so it stays distinct from the root even though both
      // are LinearLayouts.
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; any other type throws a ClassCastException here.
      return new DialogMcuContinueUpdateBinding((LinearLayout) rootView, buttonContainer, cancel,
          confirm);
    }
    // The id that broke out is turned into its resource name, for example one ending in id/cancel
    // if the container resolved but cancel did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
