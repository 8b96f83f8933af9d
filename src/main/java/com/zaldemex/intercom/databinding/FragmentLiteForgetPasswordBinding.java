/*
 * Gives typed access to the six views of the fragment_lite_forget_password layout: the top bar, an
 * icon, phone and verification code inputs, and two buttons. It binds no variables, so its only
 * job is creating or attaching the binding. The inflate methods build the layout, bind attaches to
 * an existing root, and the overloads without a component use the default binding component.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.FixedEditText;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentLiteForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnAction;

  @NonNull
  public final QMUIRoundButton btnGetCode;

  @NonNull
  public final FixedEditText etPhone;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * The view fields are final, so the references given here stay fixed for the binding's lifetime.
   */
  protected FragmentLiteForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnAction, QMUIRoundButton btnGetCode,
      FixedEditText etPhone, AppCompatEditText etVerifyCode, ImageView ivTopIcon,
      QMUITopBarLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnGetCode = btnGetCode;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivTopIcon = ivTopIcon;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentLiteForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiteForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiteForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_lite_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiteForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiteForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, leaving the caller to place the returned root view.
    return ViewDataBinding.<FragmentLiteForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_lite_forget_password, null, false, component);
  }

  public static FragmentLiteForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiteForgetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by the fragment_lite_forget_password layout id, so the view should
    // be the root inflated from that layout.
    return (FragmentLiteForgetPasswordBinding)bind(component, view, R.layout.fragment_lite_forget_password);
  }
}
