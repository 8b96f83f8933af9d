/*
 * Binds the picker_dialog_layout tree, whose QMUIRelativeLayout root is exposed twice, through
 * getRoot and through the container field. Beside it sit a plain View and two NumberPickerViews.
 * inflate passes the root to bind, which looks up the three children in order and throws with the
 * first missing ID's name.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.NumberPickerView;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class PickerDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final QMUIRelativeLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final NumberPickerView npFirst;

  @NonNull
  public final NumberPickerView npSecond;

  private PickerDialogLayoutBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull QMUIRelativeLayout container, @NonNull View divider,
      @NonNull NumberPickerView npFirst, @NonNull NumberPickerView npSecond) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.npFirst = npFirst;
    this.npSecond = npSecond;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.picker_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerDialogLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // container is the root itself, not a looked-up child. It is cast rather than searched for,
      // so it can never trigger the missing-view error, and a root of another type throws
      // ClassCastException here before any lookup.
      QMUIRelativeLayout container = (QMUIRelativeLayout) rootView;

      // divider is taken as a plain View, so any view type with this ID satisfies the lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.np_first;
      NumberPickerView npFirst = ViewBindings.findChildViewById(rootView, id);
      if (npFirst == null) {
        break missingId;
      }

      id = R.id.np_second;
      NumberPickerView npSecond = ViewBindings.findChildViewById(rootView, id);
      if (npSecond == null) {
        break missingId;
      }

      return new PickerDialogLayoutBinding((QMUIRelativeLayout) rootView, container, divider,
          npFirst, npSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
