/*
 * Declares the data-binding class for the activity_binding_device layout. It holds public final
 * references to the app bar, collapsing toolbar, toolbar, three Lottie animation views and a set
 * of image and text views. It also holds two bindable variables: a click listener and a
 * BindingDeviceViewModel. The class is abstract, so the variable setters belong to a subclass,
 * while the getters read the protected fields that the subclass writes. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_binding_device. When no component is given, each uses DataBindingUtil's
 * default component, and the data-binding library creates the instance returned for this layout.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.viewModel.BindingDeviceViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityBindingDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final ImageView ivBanding;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final AppCompatImageView ivHint;

  @NonNull
  public final LottieAnimationView laAuthentication;

  @NonNull
  public final LottieAnimationView laBinding;

  @NonNull
  public final LottieAnimationView laConnecting;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final TextView tvDenied;

  @NonNull
  public final TextView tvGranted;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextStatus;

  /**
   * Written by the subclass setter and read by getClickListener; null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Written by setViewModel in the subclass and returned by getViewModel; null until a model is
   * set.
   */
  @Bindable
  protected BindingDeviceViewModel mViewModel;

  /**
   * _localFieldCount sizes the library's table of observed local fields; every view argument is
   * stored unchanged, so nullness depends on what the subclass passes.
   */
  protected ActivityBindingDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, ImageView ivAuthentication,
      ImageView ivBanding, ImageView ivConnect, AppCompatImageView ivHint,
      LottieAnimationView laAuthentication, LottieAnimationView laBinding,
      LottieAnimationView laConnecting, Toolbar toolbar, AppCompatImageView toolbarBack,
      TextView tvDenied, TextView tvGranted, TextView tvStep1, TextView tvStep2, TextView tvStep3,
      TextView tvText, TextView tvTextStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.ivAuthentication = ivAuthentication;
    this.ivBanding = ivBanding;
    this.ivConnect = ivConnect;
    this.ivHint = ivHint;
    this.laAuthentication = laAuthentication;
    this.laBinding = laBinding;
    this.laConnecting = laConnecting;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.tvDenied = tvDenied;
    this.tvGranted = tvGranted;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvText = tvText;
    this.tvTextStatus = tvTextStatus;
  }

  /**
   * The getter below only returns whatever the implementing setter last stored in mClickListener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable BindingDeviceViewModel viewModel);

  @Nullable
  public BindingDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; root and attachToRoot keep
    // their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<ActivityBindingDeviceBinding>inflateInternal(inflater, R.layout.activity_binding_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attachment, so the returned root is not in
    // any view tree yet.
    return ViewDataBinding.<ActivityBindingDeviceBinding>inflateInternal(inflater, R.layout.activity_binding_device, null, false, component);
  }

  @NonNull
  public static ActivityBindingDeviceBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view; the component is passed as an Object.
   */
  @Deprecated
  @NonNull
  public static ActivityBindingDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library matches the view against the layout id and returns the binding for it; the cast
    // relies on that binding being this class or a subclass.
    return (ActivityBindingDeviceBinding)bind(component, view, R.layout.activity_binding_device);
  }
}
