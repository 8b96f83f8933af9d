/*
 * Wraps the empty_view layout, rooted in a QMUIConstraintLayout, exposing an icon, a button, a
 * loading view and two QMUISpanTouchFixTextView text fields. The inflate overloads build the tree
 * and call bind. bind checks all five IDs in turn and constructs the holder only if every one is
 * found, otherwise throwing with the first missing name.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public final class EmptyViewBinding implements ViewBinding {
  /**
   * Typed as QMUIConstraintLayout, so bind's cast requires the layout root to be that class.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final QMUIRoundButton emptyViewButton;

  /**
   * emptyViewDetail and emptyViewTitle share the QMUISpanTouchFixTextView type, and each lookup
   * casts to it on assignment.
   */
  @NonNull
  public final QMUISpanTouchFixTextView emptyViewDetail;

  @NonNull
  public final QMUILoadingView emptyViewLoading;

  @NonNull
  public final QMUISpanTouchFixTextView emptyViewTitle;

  private EmptyViewBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView emptyIcon, @NonNull QMUIRoundButton emptyViewButton,
      @NonNull QMUISpanTouchFixTextView emptyViewDetail,
      @NonNull QMUILoadingView emptyViewLoading,
      @NonNull QMUISpanTouchFixTextView emptyViewTitle) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyViewButton = emptyViewButton;
    this.emptyViewDetail = emptyViewDetail;
    this.emptyViewLoading = emptyViewLoading;
    this.emptyViewTitle = emptyViewTitle;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller positions the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation borrows parent only for layout params. Attaching is done by the explicit addView,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so at the throw it identifies the failed one.
    int id;
    // Five checks run in declared order, and the first null ends the block. For example, if
    // empty_icon and empty_view_button exist but empty_view_detail does not, id is
    // R.id.empty_view_detail and empty_view_loading and empty_view_title are never searched.
    missingId: {
      id = R.id.empty_icon;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_view_button;
      QMUIRoundButton emptyViewButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewButton == null) {
        break missingId;
      }

      id = R.id.empty_view_detail;
      QMUISpanTouchFixTextView emptyViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDetail == null) {
        break missingId;
      }

      id = R.id.empty_view_loading;
      // A view under this ID that is not a QMUILoadingView fails with ClassCastException at this
      // assignment instead of reaching the null check.
      QMUILoadingView emptyViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLoading == null) {
        break missingId;
      }

      id = R.id.empty_view_title;
      QMUISpanTouchFixTextView emptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTitle == null) {
        break missingId;
      }

      return new EmptyViewBinding((QMUIConstraintLayout) rootView, emptyIcon, emptyViewButton,
          emptyViewDetail, emptyViewLoading, emptyViewTitle);
    }
    // Turns the failing numeric ID into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
