/*
 * Gives typed access to the views of the fragment_lite_login layout: phone and password inputs,
 * login, register and forget buttons, two checkboxes with their texts, and the containers around
 * them. It also holds a LoginFragment.HandleListener as its bindable variable. Creation follows
 * the same pattern as the other bindings. inflate builds the layout from scratch, bind wraps a
 * view already inflated from it, and the overloads without a component use the default binding
 * component. Applying the handler to the views is left to a subclass through setHandler.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.login.LoginFragment;
import com.zaldemex.intercom.ui.widget.view.FixedEditText;
import com.zaldemex.intercom.ui.widget.view.PasswordToggleEditText;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public abstract class FragmentLiteLoginBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaTextView btnForget;

  @NonNull
  public final QMUIRoundButton btnLogin;

  @NonNull
  public final QMUIAlphaImageButton btnLoginWeixin;

  @NonNull
  public final QMUIAlphaImageButton btnLoginXiaomi;

  @NonNull
  public final QMUIAlphaTextView btnRegister;

  @NonNull
  public final AppCompatCheckBox cbImprove;

  @NonNull
  public final AppCompatCheckBox cbUserProtocol;

  @NonNull
  public final PasswordToggleEditText etPassword;

  @NonNull
  public final FixedEditText etPhone;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llImprove;

  @NonNull
  public final QMUILinearLayout llPasswordContainer;

  @NonNull
  public final QMUILinearLayout llPhoneContainer;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final LinearLayout llUserProtocol;

  @NonNull
  public final RelativeLayout privacyContainer;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final QMUISpanTouchFixTextView tvImprove;

  @NonNull
  public final QMUISpanTouchFixTextView tvUserAgreement;

  /**
   * Handler last given to setHandler, read back by getHandler. It is null until one is set.
   */
  @Bindable
  protected LoginFragment.HandleListener mHandler;

  /**
   * Receives all nineteen views in one fixed order. A subclass must keep that order, since several
   * parameters share a type and a swap would still compile.
   */
  protected FragmentLiteLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaTextView btnForget, QMUIRoundButton btnLogin, QMUIAlphaImageButton btnLoginWeixin,
      QMUIAlphaImageButton btnLoginXiaomi, QMUIAlphaTextView btnRegister,
      AppCompatCheckBox cbImprove, AppCompatCheckBox cbUserProtocol,
      PasswordToggleEditText etPassword, FixedEditText etPhone, AppCompatImageView ivLogo,
      LinearLayout llImprove, QMUILinearLayout llPasswordContainer,
      QMUILinearLayout llPhoneContainer, LinearLayout llThird, LinearLayout llUserProtocol,
      RelativeLayout privacyContainer, QMUITopBarLayout topBar,
      QMUISpanTouchFixTextView tvImprove, QMUISpanTouchFixTextView tvUserAgreement) {
    // The base constructor runs first, with the binding component, the root and the count of
    // observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForget = btnForget;
    this.btnLogin = btnLogin;
    this.btnLoginWeixin = btnLoginWeixin;
    this.btnLoginXiaomi = btnLoginXiaomi;
    this.btnRegister = btnRegister;
    this.cbImprove = cbImprove;
    this.cbUserProtocol = cbUserProtocol;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivLogo = ivLogo;
    this.llImprove = llImprove;
    this.llPasswordContainer = llPasswordContainer;
    this.llPhoneContainer = llPhoneContainer;
    this.llThird = llThird;
    this.llUserProtocol = llUserProtocol;
    this.privacyContainer = privacyContainer;
    this.topBar = topBar;
    this.tvImprove = tvImprove;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * Subclasses store the handler in mHandler and arrange a rebind so the views pick it up. Null is
   * allowed.
   */
  public abstract void setHandler(@Nullable LoginFragment.HandleListener Handler);

  @Nullable
  public LoginFragment.HandleListener getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentLiteLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the inflated layout is added to root
    // as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiteLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_lite_login and returns its binding, typed as this class.
    return ViewDataBinding.<FragmentLiteLoginBinding>inflateInternal(inflater, R.layout.fragment_lite_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiteLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiteLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // caller must add the view itself.
    return ViewDataBinding.<FragmentLiteLoginBinding>inflateInternal(inflater, R.layout.fragment_lite_login, null, false, component);
  }

  public static FragmentLiteLoginBinding bind(@NonNull View view) {
    // Delegates with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiteLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the fragment_lite_login layout id, so the view should be the root
    // inflated from that layout for the cast to hold.
    return (FragmentLiteLoginBinding)bind(component, view, R.layout.fragment_lite_login);
  }
}
