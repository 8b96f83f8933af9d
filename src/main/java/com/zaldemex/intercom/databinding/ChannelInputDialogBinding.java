/*
 * Binds the channel_input_dialog layout. Its root is a QMUILinearLayout holding a keyboard
 * GridView, a frequency-range label, a title and seven numbered text views, tvNum1 to tvNum7.
 * inflate inflates detached, optionally adds the view to the parent, and hands the root to bind.
 * bind resolves each view by id in field order and returns the filled holder. If an id is not
 * found, it throws a NullPointerException naming the first such id.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ChannelInputDialogBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final GridView gvKeybord;

  @NonNull
  public final TextView tvFreqRange;

  /**
   * tvNum1 to tvNum7 are seven separate fields, so the count is fixed by this class; a layout with
   * more or fewer numbered views needs matching changes here, in the constructor and in bind.
   */
  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  @NonNull
  public final TextView tvNum5;

  @NonNull
  public final TextView tvNum6;

  @NonNull
  public final TextView tvNum7;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way in is bind, which has checked every argument for null.
   */
  private ChannelInputDialogBinding(@NonNull QMUILinearLayout rootView,
      @NonNull GridView gvKeybord, @NonNull TextView tvFreqRange, @NonNull TextView tvNum1,
      @NonNull TextView tvNum2, @NonNull TextView tvNum3, @NonNull TextView tvNum4,
      @NonNull TextView tvNum5, @NonNull TextView tvNum6, @NonNull TextView tvNum7,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gvKeybord = gvKeybord;
    this.tvFreqRange = tvFreqRange;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvNum5 = tvNum5;
    this.tvNum6 = tvNum6;
    this.tvNum7 = tvNum7;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    // Typed as QMUILinearLayout instead of View, so callers can use that class's methods without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ChannelInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the dialog root's layout params are ignored and the caller places the view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the dialog's own root.
    View root = inflater.inflate(R.layout.channel_input_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelInputDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.gv_keybord;
      GridView gvKeybord = ViewBindings.findChildViewById(rootView, id);
      if (gvKeybord == null) {
        break missingId;
      }

      id = R.id.tv_freq_range;
      TextView tvFreqRange = ViewBindings.findChildViewById(rootView, id);
      if (tvFreqRange == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      // Lookups run in a fixed order, so when several views are missing, the exception names the
      // earliest in this sequence.
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_num4;
      TextView tvNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum4 == null) {
        break missingId;
      }

      id = R.id.tv_num5;
      TextView tvNum5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum5 == null) {
        break missingId;
      }

      id = R.id.tv_num6;
      TextView tvNum6 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum6 == null) {
        break missingId;
      }

      id = R.id.tv_num7;
      TextView tvNum7 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum7 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a QMUILinearLayout; a different root type throws
      // ClassCastException.
      return new ChannelInputDialogBinding((QMUILinearLayout) rootView, gvKeybord, tvFreqRange,
          tvNum1, tvNum2, tvNum3, tvNum4, tvNum5, tvNum6, tvNum7, tvTitle);
    }
    // Only a break reaches here; id is the lookup that returned null, for example tv_title if all
    // ten earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
