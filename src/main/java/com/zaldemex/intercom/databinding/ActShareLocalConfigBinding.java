/*
 * Binds the act_share_local_config layout, a ConstraintLayout root holding a title, an interval
 * key and value pair and a left title-bar image, to typed fields. Both inflate overloads create
 * the layout and pass its root to bind. bind looks up each child by id and builds the binding only
 * if all of them exist; otherwise it throws an exception naming the missing id.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.view.FyTextView;

public final class ActShareLocalConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FyTextView intervalValue;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatImageView titleBarLeft;

  @NonNull
  public final FyTextView tvIntervalKey;

  @NonNull
  public final FyTextView tvTitle;

  private ActShareLocalConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull FyTextView intervalValue, @NonNull ConstraintLayout main,
      @NonNull AppCompatImageView titleBarLeft, @NonNull FyTextView tvIntervalKey,
      @NonNull FyTextView tvTitle) {
    this.rootView = rootView;
    this.intervalValue = intervalValue;
    this.main = main;
    this.titleBarLeft = titleBarLeft;
    this.tvIntervalKey = tvIntervalKey;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActShareLocalConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActShareLocalConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params while
    // attachToParent alone controls attachment; parent must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.act_share_local_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActShareLocalConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order, so only the first absent view is reported: if interval_value
    // exists but title_bar_left does not, id is left at R.id.title_bar_left.
    missingId: {
      id = R.id.interval_value;
      FyTextView intervalValue = ViewBindings.findChildViewById(rootView, id);
      if (intervalValue == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so main and getRoot() return the same
      // object; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title_bar_left;
      AppCompatImageView titleBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLeft == null) {
        break missingId;
      }

      id = R.id.tv_interval_key;
      FyTextView tvIntervalKey = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalKey == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActShareLocalConfigBinding((ConstraintLayout) rootView, intervalValue, main,
          titleBarLeft, tvIntervalKey, tvTitle);
    }
    // getResourceName turns the numeric id into package:type/entry text, so the message ends with
    // id/title_bar_left in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
