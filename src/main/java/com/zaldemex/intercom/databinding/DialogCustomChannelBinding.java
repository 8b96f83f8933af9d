/*
 * Binds the dialog_custom_channel layout, whose ids are the same seven numbered inputs, keyboard
 * grid and title as the 400_470 variant, so one set of field names serves both dialogs. Either
 * inflate overload leads into bind, which resolves the nine children in a fixed order. It hands
 * them to the private constructor only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class DialogCustomChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field order matches the lookup order in bind, from input 1 through input 7.
   */
  @NonNull
  public final EditText etInputNum1;

  @NonNull
  public final EditText etInputNum2;

  @NonNull
  public final EditText etInputNum3;

  @NonNull
  public final EditText etInputNum4;

  @NonNull
  public final EditText etInputNum5;

  @NonNull
  public final EditText etInputNum6;

  @NonNull
  public final EditText etInputNum7;

  /**
   * Held only as a GridView reference; this class sets up nothing inside it.
   */
  @NonNull
  public final GridView gvAddCustomChannelKeyboard;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogCustomChannelBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputNum1, @NonNull EditText etInputNum2, @NonNull EditText etInputNum3,
      @NonNull EditText etInputNum4, @NonNull EditText etInputNum5, @NonNull EditText etInputNum6,
      @NonNull EditText etInputNum7, @NonNull GridView gvAddCustomChannelKeyboard,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.etInputNum1 = etInputNum1;
    this.etInputNum2 = etInputNum2;
    this.etInputNum3 = etInputNum3;
    this.etInputNum4 = etInputNum4;
    this.etInputNum5 = etInputNum5;
    this.etInputNum6 = etInputNum6;
    this.etInputNum7 = etInputNum7;
    this.gvAddCustomChannelKeyboard = gvAddCustomChannelKeyboard;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches, and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so the parent only shapes layout params; attaching is done
    // explicitly below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomChannelBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // holding the last id tried.
    missingId: {
      id = R.id.et_input_num_1;
      EditText etInputNum1 = ViewBindings.findChildViewById(rootView, id);
      if (etInputNum1 == null) {
        break missingId;
      }

      id = R.id.et_input_num_2;
      EditText etInputNum2 = ViewBindings.findChildViewById(rootView, id);
      if (etInputNum2 == null) {
        break missingId;
      }

      id = R.id.et_input_num_3;
      EditText etInputNum3 = ViewBindings.findChildViewById(rootView, id);
      if (etInputNum3 == null) {
        break missingId;
      }

      id = R.id.et_input_num_4;
      EditText etInputNum4 = ViewBindings.findChildViewById(rootView, id);
      if (etInputNum4 == null) {
        break missingId;
      }

      id = R.id.et_input_num_5;
      EditText etInputNum5 = ViewBindings.findChildViewById(rootView, id);
      if (etInputNum5 == null) {
        break missingId;
      }

      id = R.id.et_input_num_6;
      EditText etInputNum6 = ViewBindings.findChildViewById(rootView, id);
      if (etInputNum6 == null) {
        break missingId;
      }

      id = R.id.et_input_num_7;
      EditText etInputNum7 = ViewBindings.findChildViewById(rootView, id);
      if (etInputNum7 == null) {
        break missingId;
      }

      // The grid is checked after all seven inputs, so a layout missing both an input and the grid
      // reports the input.
      id = R.id.gv_add_custom_channel_keyboard;
      GridView gvAddCustomChannelKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (gvAddCustomChannelKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reaching here means all nine lookups succeeded; the root still has to be a LinearLayout,
      // or the cast throws ClassCastException.
      return new DialogCustomChannelBinding((LinearLayout) rootView, etInputNum1, etInputNum2,
          etInputNum3, etInputNum4, etInputNum5, etInputNum6, etInputNum7, gvAddCustomChannelKeyboard,
          tvDialogTitle);
    }
    // For example, a layout lacking only tv_dialog_title passes eight checks, breaks at the title,
    // and reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
