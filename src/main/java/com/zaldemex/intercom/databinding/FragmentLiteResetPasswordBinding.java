/*
 * Declares the typed view fields for the password-reset layout and the static factories that
 * create the binding. It has two buttons, two PasswordToggleEditText inputs, an icon, a top bar
 * and two LinearLayout containers, all set once by the protected constructor. Every inflate and
 * bind overload resolves R.layout.fragment_lite_reset_password through ViewDataBinding and casts
 * the result. The shorter overloads add DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.PasswordToggleEditText;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Instances come from inflate or bind. The concrete subclass finds the views and runs binding
 * passes.
 */
public abstract class FragmentLiteResetPasswordBinding extends ViewDataBinding {
  // views
  @NonNull
  public final QMUIRoundButton btnAction;
  @NonNull
  public final QMUIRoundButton btnGotoLogin;
  @NonNull
  public final PasswordToggleEditText etPasswordConfirm;
  @NonNull
  public final PasswordToggleEditText etPasswordNew;
  @NonNull
  public final ImageView ivTopIcon;
  @NonNull
  public final LinearLayout llResetContainer;
  @NonNull
  public final LinearLayout llSuccessContainer;
  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * The local field count goes to ViewDataBinding. Each view argument is stored in the same-named
   * field.
   */
  protected FragmentLiteResetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnAction, QMUIRoundButton btnGotoLogin,
      PasswordToggleEditText etPasswordConfirm, PasswordToggleEditText etPasswordNew,
      ImageView ivTopIcon, LinearLayout llResetContainer, LinearLayout llSuccessContainer,
      QMUITopBarLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnGotoLogin = btnGotoLogin;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etPasswordNew = etPasswordNew;
    this.ivTopIcon = ivTopIcon;
    this.llResetContainer = llResetContainer;
    this.llSuccessContainer = llSuccessContainer;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentLiteResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLiteResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout and optionally attaches it to the parent. The cast assumes this
    // layout produces a subclass of this type.
    return (FragmentLiteResetPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lite_reset_password, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentLiteResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLiteResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to any parent, so the caller is responsible for adding the root view.
    return (FragmentLiteResetPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lite_reset_password, null, false, component);
  }
  @NonNull
  public static FragmentLiteResetPasswordBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLiteResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding type ViewDataBinding builds for the view.
    return (FragmentLiteResetPasswordBinding)bind(component, view, R.layout.fragment_lite_reset_password);
  }
}
