/*
 * Binds the user_guide_device_setting layout: a RelativeLayout root holding a background view,
 * guide text, horizontal and vertical lines, a point view, and a right title-bar image with its
 * own RelativeLayout. Callers get a holder either by inflating, which creates the tree and passes
 * it to bind, or by calling bind on a tree they already have. bind checks seven ids in field
 * order. It returns a holder with all seven set, or throws naming the first missing one.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class UserGuideDeviceSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final View point;

  @NonNull
  public final ImageView titleBarRight;

  @NonNull
  public final RelativeLayout titleBarRightLayout;

  @NonNull
  public final View verticalLine;

  private UserGuideDeviceSettingBinding(@NonNull RelativeLayout rootView, @NonNull View bg,
      @NonNull TextView guideText, @NonNull View horizontalLine, @NonNull View point,
      @NonNull ImageView titleBarRight, @NonNull RelativeLayout titleBarRightLayout,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.bg = bg;
    this.guideText = guideText;
    this.horizontalLine = horizontalLine;
    this.point = point;
    this.titleBarRight = titleBarRight;
    this.titleBarRightLayout = titleBarRightLayout;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserGuideDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGuideDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the result; the optional addView
    // then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_guide_device_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGuideDeviceSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup overwrites id before searching, so at a break id names exactly the view that was
    // not found, and the views after it are never searched.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.guide_text;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.title_bar_right;
      // title_bar_right and title_bar_right_layout are both searched from the root, not from each
      // other, so each must be present somewhere in the tree.
      ImageView titleBarRight = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRight == null) {
        break missingId;
      }

      id = R.id.title_bar_right_layout;
      RelativeLayout titleBarRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRightLayout == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root is cast, not looked up; it must be a RelativeLayout or a ClassCastException
      // follows.
      return new UserGuideDeviceSettingBinding((RelativeLayout) rootView, bg, guideText,
          horizontalLine, point, titleBarRight, titleBarRightLayout, verticalLine);
    }
    // getResourceName gives the full package:id/name form; for example, a missing point view is
    // reported with the id name point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
