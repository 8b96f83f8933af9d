/*
 * Does the same job as DialogSealInputCustomChannelBinding, but for the
 * dialog_shark_input_custom_channel layout: typed access to a LinearLayout root, seven EditText
 * fields, a GridView and a title TextView. Instances are made only through bind, either directly
 * or via inflate. bind resolves every child by id and fails with a NullPointerException naming the
 * first one it cannot find. Because that check runs before the private constructor is called, no
 * instance ever holds a null view reference.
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

public final class DialogSharkInputCustomChannelBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers can add it to a dialog without casting.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final GridView gvAddCustomChannelKeyboard;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Only bind calls this, after each view has been found.
   */
  private DialogSharkInputCustomChannelBinding(@NonNull LinearLayout rootView,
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
  public static DialogSharkInputCustomChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharkInputCustomChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root and not the parent.
    // When attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_shark_input_custom_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharkInputCustomChannelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before it searches, so breaking out of the labeled block leaves id
    // naming the absent view. If only gv_add_custom_channel_keyboard is missing, all seven
    // EditText lookups pass, id holds R.id.gv_add_custom_channel_keyboard, and that name reaches
    // the message.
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

      // Runs only when none of the nine lookups broke out. A root that is not a LinearLayout makes
      // the cast throw ClassCastException.
      return new DialogSharkInputCustomChannelBinding((LinearLayout) rootView, etInputNum1,
          etInputNum2, etInputNum3, etInputNum4, etInputNum5, etInputNum6, etInputNum7,
          gvAddCustomChannelKeyboard, tvDialogTitle);
    }
    // Turns the integer id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
