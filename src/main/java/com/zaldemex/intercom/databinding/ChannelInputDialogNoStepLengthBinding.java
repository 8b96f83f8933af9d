/*
 * Holds direct references to the keyboard grid, the frequency-range label, seven digit labels and
 * the title of the channel_input_dialog_no_step_length layout, so callers reach those views
 * through fields instead of repeated id lookups. Both inflate overloads end in bind, and a caller
 * may also pass an already inflated root to bind directly. bind looks up each child by id in a
 * fixed order and either builds the binding with all ten views or throws. Because of that, a
 * constructed instance never holds a missing view.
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

public final class ChannelInputDialogNoStepLengthBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final GridView gvKeybord;

  @NonNull
  public final TextView tvFreqRange;

  /**
   * tvNum1 through tvNum7 are seven separate labels, each found by its own lookup; adding or
   * removing one means changing the fields, the constructor, bind and the layout together.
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
   * Private, so instances only come from bind, after every required view has been found.
   */
  private ChannelInputDialogNoStepLengthBinding(@NonNull QMUILinearLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ChannelInputDialogNoStepLengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and the layout parameters on its root
    // element are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelInputDialogNoStepLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, even when attaching. The parent only supplies layout
    // parameters here, and the attach happens through addView below, so the root is added once.
    View root = inflater.inflate(R.layout.channel_input_dialog_no_step_length, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelInputDialogNoStepLengthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block runs the lookups in order, and any miss breaks out with id still holding
    // the id that was not found. Example: if tv_num3 is absent, tv_num1 and tv_num2 are found, id
    // is then R.id.tv_num3, and the exception names that resource.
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

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
      // supplied root is not a QMUILinearLayout.
      return new ChannelInputDialogNoStepLengthBinding((QMUILinearLayout) rootView, gvKeybord,
          tvFreqRange, tvNum1, tvNum2, tvNum3, tvNum4, tvNum5, tvNum6, tvNum7, tvTitle);
    }
    // Runs only after a break; the numeric id is turned into its resource name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
