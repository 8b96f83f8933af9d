/*
 * Binds the views of the activity_set_my_other_info layout to typed final fields, so callers reach
 * the confirm button, text field, toolbar and other views without repeated lookups. Both inflate
 * overloads create the view tree and hand it to bind. bind resolves all ten child views by id and
 * builds the object through the private constructor. A binding is returned only once every view is
 * present; otherwise bind throws and nothing is built.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.view.FyTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class ActivitySetMyOtherInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to CoordinatorLayout, so a layout with a
   * different root type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView activitySetUserNameLength;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView deleteTextBtn;

  @NonNull
  public final FyTextView editError;

  @NonNull
  public final QMUIRoundRelativeLayout editLayout;

  @NonNull
  public final AppCompatEditText setInfoEt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarBack;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private ActivitySetMyOtherInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView activitySetUserNameLength, @NonNull AppBarLayout appBar,
      @NonNull QMUIRoundButton btnConfirm, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatImageView deleteTextBtn, @NonNull FyTextView editError,
      @NonNull QMUIRoundRelativeLayout editLayout, @NonNull AppCompatEditText setInfoEt,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageView toolbarBack) {
    this.rootView = rootView;
    this.activitySetUserNameLength = activitySetUserNameLength;
    this.appBar = appBar;
    this.btnConfirm = btnConfirm;
    this.collapsingToolbar = collapsingToolbar;
    this.deleteTextBtn = deleteTextBtn;
    this.editError = editError;
    this.editLayout = editLayout;
    this.setInfoEt = setInfoEt;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetMyOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetMyOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attachment
    // happens below through addView. When attachToParent is true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_set_my_other_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetMyOtherInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break carries that id
    // out. The checks run in a fixed order: if both app_bar and toolbar are missing, the error
    // names app_bar, because it is checked first.
    missingId: {
      id = R.id.activity_set_user_name_length;
      TextView activitySetUserNameLength = ViewBindings.findChildViewById(rootView, id);
      if (activitySetUserNameLength == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.delete_text_btn;
      AppCompatImageView deleteTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextBtn == null) {
        break missingId;
      }

      id = R.id.edit_error;
      FyTextView editError = ViewBindings.findChildViewById(rootView, id);
      if (editError == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      QMUIRoundRelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.set_info_et;
      AppCompatEditText setInfoEt = ViewBindings.findChildViewById(rootView, id);
      if (setInfoEt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      AppCompatImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The views are passed to the constructor in
      // field order.
      return new ActivitySetMyOtherInfoBinding((CoordinatorLayout) rootView,
          activitySetUserNameLength, appBar, btnConfirm, collapsingToolbar, deleteTextBtn,
          editError, editLayout, setInfoEt, toolbar, toolbarBack);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
