/*
 * Binds the activity_set_walkie_talkie_name layout, whose root must be a LinearLayout, to four
 * typed fields: an edit text, two text views and a delete image. inflate builds the tree and
 * passes it to bind. bind looks up each child by id and returns a binding only when all four
 * exist. If one is missing, bind throws a NullPointerException that names the first missing view.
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

public final class ActivitySetWalkieTalkieNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText activitySetWalkieNameContentEt;

  @NonNull
  public final TextView activitySetWalkieNameLength;

  @NonNull
  public final TextView activitySetWalkieNameText;

  @NonNull
  public final ImageView deleteTextBtn;

  private ActivitySetWalkieTalkieNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText activitySetWalkieNameContentEt, @NonNull TextView activitySetWalkieNameLength,
      @NonNull TextView activitySetWalkieNameText, @NonNull ImageView deleteTextBtn) {
    this.rootView = rootView;
    this.activitySetWalkieNameContentEt = activitySetWalkieNameContentEt;
    this.activitySetWalkieNameLength = activitySetWalkieNameLength;
    this.activitySetWalkieNameText = activitySetWalkieNameText;
    this.deleteTextBtn = deleteTextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetWalkieTalkieNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the root is left detached and gets
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetWalkieTalkieNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, as addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.activity_set_walkie_talkie_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetWalkieTalkieNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order, so if both the name text and the delete button are absent, only
    // activity_set_walkie_name_text is reported.
    missingId: {
      id = R.id.activity_set_walkie_name_content_et;
      EditText activitySetWalkieNameContentEt = ViewBindings.findChildViewById(rootView, id);
      if (activitySetWalkieNameContentEt == null) {
        break missingId;
      }

      id = R.id.activity_set_walkie_name_length;
      TextView activitySetWalkieNameLength = ViewBindings.findChildViewById(rootView, id);
      if (activitySetWalkieNameLength == null) {
        break missingId;
      }

      id = R.id.activity_set_walkie_name_text;
      TextView activitySetWalkieNameText = ViewBindings.findChildViewById(rootView, id);
      if (activitySetWalkieNameText == null) {
        break missingId;
      }

      id = R.id.delete_text_btn;
      ImageView deleteTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException, even when all
      // four children were found.
      return new ActivitySetWalkieTalkieNameBinding((LinearLayout) rootView,
          activitySetWalkieNameContentEt, activitySetWalkieNameLength, activitySetWalkieNameText,
          deleteTextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
