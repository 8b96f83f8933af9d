/*
 * Holds direct references to the question-feedback screen's root and seven child views. inflate
 * builds the layout and passes the root to bind, which looks up each child by ID in a fixed order.
 * It throws on the first ID it cannot find, so a returned binding always has every field set.
 * There are no variables or rebinding, only view references.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class ActivityQuestionFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText callMailContent;

  @NonNull
  public final ImageView deleteTextBtn;

  @NonNull
  public final TextView feedbackDeviceType;

  @NonNull
  public final View feedbackLine;

  @NonNull
  public final EditText questionDescribeContent;

  @NonNull
  public final LinearLayout selectFeedbackDevice;

  @NonNull
  public final TextView sendFeedback;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityQuestionFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText callMailContent, @NonNull ImageView deleteTextBtn,
      @NonNull TextView feedbackDeviceType, @NonNull View feedbackLine,
      @NonNull EditText questionDescribeContent, @NonNull LinearLayout selectFeedbackDevice,
      @NonNull TextView sendFeedback) {
    this.rootView = rootView;
    this.callMailContent = callMailContent;
    this.deleteTextBtn = deleteTextBtn;
    this.feedbackDeviceType = feedbackDeviceType;
    this.feedbackLine = feedbackLine;
    this.questionDescribeContent = questionDescribeContent;
    this.selectFeedbackDevice = selectFeedbackDevice;
    this.sendFeedback = sendFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are derived from a container and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent to build layout params. parent must be
    // non-null when attachToParent is true, or addView below throws.
    View root = inflater.inflate(R.layout.activity_question_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child makes it throw even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null jumps past this block with id holding the failing ID. Only a
    // full match returns from inside it.
    missingId: {
      id = R.id.call_mail_content;
      // findChildViewById searches rootView's children for the ID. The result is cast to the
      // declared field type.
      EditText callMailContent = ViewBindings.findChildViewById(rootView, id);
      if (callMailContent == null) {
        break missingId;
      }

      id = R.id.delete_text_btn;
      ImageView deleteTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextBtn == null) {
        break missingId;
      }

      id = R.id.feedback_device_type;
      TextView feedbackDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDeviceType == null) {
        break missingId;
      }

      id = R.id.feedback_line;
      View feedbackLine = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLine == null) {
        break missingId;
      }

      id = R.id.question_describe_content;
      EditText questionDescribeContent = ViewBindings.findChildViewById(rootView, id);
      if (questionDescribeContent == null) {
        break missingId;
      }

      id = R.id.select_feedback_device;
      LinearLayout selectFeedbackDevice = ViewBindings.findChildViewById(rootView, id);
      if (selectFeedbackDevice == null) {
        break missingId;
      }

      id = R.id.send_feedback;
      TextView sendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityQuestionFeedbackBinding((LinearLayout) rootView, callMailContent,
          deleteTextBtn, feedbackDeviceType, feedbackLine, questionDescribeContent,
          selectFeedbackDevice, sendFeedback);
    }
    // Reached only through a break. getResourceName turns the first missing ID, in the order
    // checked above, into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
