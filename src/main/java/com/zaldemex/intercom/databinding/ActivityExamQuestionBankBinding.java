/*
 * Binds the exam question bank layout, whose only required child is a SecWebView, to typed fields.
 * inflate builds the views from the layout resource, and bind finds the web view by id and wraps
 * it together with the LinearLayout root. getRoot hands back that root for display.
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
import com.zaldemex.library.widget.secwebview.SecWebView;

public final class ActivityExamQuestionBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecWebView webView;

  private ActivityExamQuestionBankBinding(@NonNull LinearLayout rootView,
      @NonNull SecWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; attaching happens on the next line, so the returned
    // view is always the layout root. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exam_question_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamQuestionBankBinding bind(@NonNull View rootView) {
    int id;
    // If the web view is missing, the block is left and the id in hand is reported in the
    // exception.
    missingId: {
      id = R.id.webView;
      SecWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityExamQuestionBankBinding((LinearLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
