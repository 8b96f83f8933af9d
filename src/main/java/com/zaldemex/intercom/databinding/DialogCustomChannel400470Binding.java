/*
 * Gives typed access to the dialog_custom_channel_400_470 layout: a title, seven text inputs and a
 * keyboard grid under a LinearLayout root. Callers inflate through either overload, both of which
 * funnel into bind, or bind an existing root directly. bind looks up the nine children in a fixed
 * order and either returns a binding holding all of them or throws for the first one absent, so
 * every public field is non-null once an instance exists.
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

public final class DialogCustomChannel400470Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven inputs are kept as separate fields, numbered 1 to 7 in the same order bind looks
   * them up.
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
   * bind only locates the grid; nothing in this class sets its adapter or content.
   */
  @NonNull
  public final GridView gvAddCustomChannelKeyboard;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogCustomChannel400470Binding(@NonNull LinearLayout rootView,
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
  public static DialogCustomChannel400470Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomChannel400470Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is added by hand below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_channel_400_470, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomChannel400470Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found, and the ids after it are never checked.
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new DialogCustomChannel400470Binding((LinearLayout) rootView, etInputNum1, etInputNum2,
          etInputNum3, etInputNum4, etInputNum5, etInputNum6, etInputNum7, gvAddCustomChannelKeyboard,
          tvDialogTitle);
    }
    // Example: if et_input_num_1 through et_input_num_4 exist but et_input_num_5 does not, the
    // block breaks at the fifth check and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
