/*
 * Declares the typed view fields for the registration layout and the static factories that build
 * the binding. Fields are final and set once by the protected constructor, which an implementing
 * subclass calls after it has located each view. Every inflate and bind overload resolves
 * R.layout.fragment_lite_register through ViewDataBinding and casts the result to this type. The
 * overloads without a component argument delegate to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.FixedEditText;
import com.zaldemex.intercom.ui.widget.view.PasswordToggleEditText;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

/**
 * Callers use the public fields after creating an instance through inflate or bind. The concrete
 * subclass supplies the view lookups and the binding logic.
 */
public abstract class FragmentLiteRegisterBinding extends ViewDataBinding {
  // views
  @NonNull
  public final QMUIRoundButton btnGetCode;
  @NonNull
  public final QMUIRoundButton btnRegister;
  @NonNull
  public final AppCompatCheckBox cbImprove;
  @NonNull
  public final AppCompatCheckBox cbUserProtocol;
  @NonNull
  public final PasswordToggleEditText etPassword;
  @NonNull
  public final FixedEditText etPhone;
  @NonNull
  public final AppCompatEditText etVerifyCode;
  @NonNull
  public final AppCompatImageView ivTopIcon;
  @NonNull
  public final LinearLayout llImprove;
  @NonNull
  public final LinearLayout llUserProtocol;
  @NonNull
  public final QMUITopBarLayout topBar;
  @NonNull
  public final QMUISpanTouchFixTextView tvImprove;
  @NonNull
  public final QMUISpanTouchFixTextView tvUserProtocol;

  /**
   * The local field count is passed straight to ViewDataBinding. Each view argument is stored
   * unchanged in the field of the same name.
   */
  protected FragmentLiteRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
      , QMUIRoundButton btnGetCode
      , QMUIRoundButton btnRegister
      , AppCompatCheckBox cbImprove
      , AppCompatCheckBox cbUserProtocol
      , PasswordToggleEditText etPassword
      , FixedEditText etPhone
      , AppCompatEditText etVerifyCode
      , AppCompatImageView ivTopIcon
      , LinearLayout llImprove
      , LinearLayout llUserProtocol
      , QMUITopBarLayout topBar
      , QMUISpanTouchFixTextView tvImprove
      , QMUISpanTouchFixTextView tvUserProtocol
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnRegister = btnRegister;
    this.cbImprove = cbImprove;
    this.cbUserProtocol = cbUserProtocol;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivTopIcon = ivTopIcon;
    this.llImprove = llImprove;
    this.llUserProtocol = llUserProtocol;
    this.topBar = topBar;
    this.tvImprove = tvImprove;
    this.tvUserProtocol = tvUserProtocol;
  }

  @NonNull
  public static FragmentLiteRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so only the four-argument form does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLiteRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout, attaches it to the parent if asked, and casts the resulting
    // binding. The cast holds only if this layout maps to a subclass of this type.
    return (FragmentLiteRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lite_register, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentLiteRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLiteRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return (FragmentLiteRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lite_register, null, false, component);
  }
  @NonNull
  public static FragmentLiteRegisterBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLiteRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated from fragment_lite_register. The layout id tells ViewDataBinding which
    // binding type to create for it.
    return (FragmentLiteRegisterBinding)bind(component, view, R.layout.fragment_lite_register);
  }
}
