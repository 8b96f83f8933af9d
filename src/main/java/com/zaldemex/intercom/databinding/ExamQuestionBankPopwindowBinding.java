/*
 * Gives typed access to the two LinearLayout children, openPdf and sharePdf, of the
 * exam_question_bank_popwindow layout, whose root is also a LinearLayout. inflate builds the tree
 * and hands it to bind. bind requires both children and throws naming whichever is missing first.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class ExamQuestionBankPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both children are LinearLayouts; bind's assignment casts each lookup result to that type.
   */
  @NonNull
  public final LinearLayout openPdf;

  @NonNull
  public final LinearLayout sharePdf;

  private ExamQuestionBankPopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout openPdf, @NonNull LinearLayout sharePdf) {
    this.rootView = rootView;
    this.openPdf = openPdf;
    this.sharePdf = sharePdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamQuestionBankPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamQuestionBankPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, shapes layout params only. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.exam_question_bank_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamQuestionBankPopwindowBinding bind(@NonNull View rootView) {
    // Holds open_pdf or share_pdf, whichever was being looked up when the break happened.
    int id;
    missingId: {
      // open_pdf is checked first, so if both views are missing, only open_pdf appears in the
      // message.
      id = R.id.open_pdf;
      LinearLayout openPdf = ViewBindings.findChildViewById(rootView, id);
      if (openPdf == null) {
        break missingId;
      }

      id = R.id.share_pdf;
      LinearLayout sharePdf = ViewBindings.findChildViewById(rootView, id);
      if (sharePdf == null) {
        break missingId;
      }

      return new ExamQuestionBankPopwindowBinding((LinearLayout) rootView, openPdf, sharePdf);
    }
    // Reached only when one of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
