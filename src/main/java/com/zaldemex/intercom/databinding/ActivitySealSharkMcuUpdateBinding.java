/*
 * Gives typed access to the ten child views of the activity_seal_shark_mcu_update layout, one of
 * which is the app's own CircleProgress class. inflate creates the tree with LayoutInflater,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each view by id in a
 * fixed order and throws on the first one not found, naming its resource. A returned binding
 * therefore has every field set and a LinearLayout root.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.CircleProgress;

public final class ActivitySealSharkMcuUpdateBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as a LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ImageView ivStateView;

  /**
   * Typed as the custom CircleProgress class, so the view with id progress in the layout must be
   * that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleProgress progress;

  @NonNull
  public final FrameLayout stateViewLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView titleBarLeft;

  @NonNull
  public final TextView titleBarRight;

  @NonNull
  public final TextView tvPowerPrompt;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView versionCodeTv;

  /**
   * Reached only from bind, which has already rejected any null view, so the fields need no checks
   * here.
   */
  private ActivitySealSharkMcuUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnUpdate, @NonNull ImageView ivStateView, @NonNull CircleProgress progress,
      @NonNull FrameLayout stateViewLayout, @NonNull LinearLayout titleBar,
      @NonNull ImageView titleBarLeft, @NonNull TextView titleBarRight,
      @NonNull TextView tvPowerPrompt, @NonNull TextView tvState, @NonNull TextView versionCodeTv) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ivStateView = ivStateView;
    this.progress = progress;
    this.stateViewLayout = stateViewLayout;
    this.titleBar = titleBar;
    this.titleBarLeft = titleBarLeft;
    this.titleBarRight = titleBarRight;
    this.tvPowerPrompt = tvPowerPrompt;
    this.tvState = tvState;
    this.versionCodeTv = versionCodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySealSharkMcuUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySealSharkMcuUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because with attach set to true it would return the
    // parent rather than the new root that bind must receive. The parent still supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_seal_shark_mcu_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySealSharkMcuUpdateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    // Any failed lookup breaks out of this block with id still set to that view's id, which the
    // code after the block reports. The only normal way out is the return at the end.
    missingId: {
      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.iv_state_view;
      ImageView ivStateView = ViewBindings.findChildViewById(rootView, id);
      if (ivStateView == null) {
        break missingId;
      }

      // The search covers descendants of rootView only. A missing view and a view of the wrong
      // class fail differently: the first breaks out, the second throws ClassCastException on
      // assignment.
      id = R.id.progress;
      CircleProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.state_view_layout;
      FrameLayout stateViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateViewLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_left;
      ImageView titleBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLeft == null) {
        break missingId;
      }

      id = R.id.title_bar_right;
      TextView titleBarRight = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRight == null) {
        break missingId;
      }

      id = R.id.tv_power_prompt;
      TextView tvPowerPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerPrompt == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.version_code_tv;
      TextView versionCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (versionCodeTv == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; this cast runs only after all ten lookups
      // succeed.
      return new ActivitySealSharkMcuUpdateBinding((LinearLayout) rootView, btnUpdate, ivStateView,
          progress, stateViewLayout, titleBar, titleBarLeft, titleBarRight, tvPowerPrompt, tvState,
          versionCodeTv);
    }
    // Converts the id to its full resource name so the message identifies the missing view; when
    // title_bar is the first one absent, the name ends in id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
