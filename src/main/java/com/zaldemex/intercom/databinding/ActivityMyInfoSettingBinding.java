/*
 * Abstract data binding for activity_my_info_setting. It exposes the app bar, toolbar, profile
 * rows and a bottom button as final fields, plus one bindable handler variable. A concrete
 * subclass supplies the views to the protected constructor and implements setHandler, whose value
 * is kept in mHandler and read back by getHandler. The static inflate and bind methods both work
 * from the layout id and optionally take a DataBindingComponent; the shorter overloads use the
 * default component.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.activity.MyInfoSettingActivity;
import com.zaldemex.library.widget.view.FyTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityMyInfoSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final QMUIRoundButton btnBottom;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final QMUIRadiusImageView editMyPortrait;

  @NonNull
  public final QMUIConstraintLayout itemAvatar;

  @NonNull
  public final LinearLayout itemId;

  @NonNull
  public final QMUIConstraintLayout itemPassword;

  @NonNull
  public final AppCompatImageView ivPhoneArrow;

  @NonNull
  public final QMUILinearLayout setMyEmail;

  @NonNull
  public final FyTextView setMyEmailTv;

  @NonNull
  public final QMUILinearLayout setMyName;

  @NonNull
  public final FyTextView setMyNameTv;

  @NonNull
  public final QMUILinearLayout setMyPhone;

  @NonNull
  public final FyTextView setMyPhoneTv;

  @NonNull
  public final QMUILinearLayout setMySex;

  @NonNull
  public final FyTextView setMySexTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final FyTextView tvIdValue;

  @Bindable
  protected MyInfoSettingActivity.HandleListener mHandler;

  /**
   * Only stores the views and leaves mHandler null, so a handler must be set after construction.
   */
  protected ActivityMyInfoSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, QMUIRoundButton btnBottom,
      CollapsingToolbarLayout collapsingToolbar, QMUIRadiusImageView editMyPortrait,
      QMUIConstraintLayout itemAvatar, LinearLayout itemId, QMUIConstraintLayout itemPassword,
      AppCompatImageView ivPhoneArrow, QMUILinearLayout setMyEmail, FyTextView setMyEmailTv,
      QMUILinearLayout setMyName, FyTextView setMyNameTv, QMUILinearLayout setMyPhone,
      FyTextView setMyPhoneTv, QMUILinearLayout setMySex, FyTextView setMySexTv, Toolbar toolbar,
      AppCompatImageView toolbarBack, FyTextView tvIdValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnBottom = btnBottom;
    this.collapsingToolbar = collapsingToolbar;
    this.editMyPortrait = editMyPortrait;
    this.itemAvatar = itemAvatar;
    this.itemId = itemId;
    this.itemPassword = itemPassword;
    this.ivPhoneArrow = ivPhoneArrow;
    this.setMyEmail = setMyEmail;
    this.setMyEmailTv = setMyEmailTv;
    this.setMyName = setMyName;
    this.setMyNameTv = setMyNameTv;
    this.setMyPhone = setMyPhone;
    this.setMyPhoneTv = setMyPhoneTv;
    this.setMySex = setMySex;
    this.setMySexTv = setMySexTv;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.tvIdValue = tvIdValue;
  }

  /**
   * Implemented by the subclass, which stores the handler in mHandler; any rebinding that follows
   * happens there, not in this class.
   */
  public abstract void setHandler(@Nullable MyInfoSettingActivity.HandleListener handler);

  /**
   * Returns whatever setHandler last stored, or null if it was never called.
   */
  @Nullable
  public MyInfoSettingActivity.HandleListener getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityMyInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_my_info_setting and returns its binding; with a parent and
    // attachToRoot true, the layout is added under that parent.
    return ViewDataBinding.<ActivityMyInfoSettingBinding>inflateInternal(inflater, R.layout.activity_my_info_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyInfoSettingBinding>inflateInternal(inflater, R.layout.activity_my_info_setting, null, false, component);
  }

  public static ActivityMyInfoSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyInfoSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_my_info_setting.
    return (ActivityMyInfoSettingBinding)bind(component, view, R.layout.activity_my_info_setting);
  }
}
