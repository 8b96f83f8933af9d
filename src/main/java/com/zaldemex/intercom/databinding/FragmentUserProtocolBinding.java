/*
 * Exposes the views of the fragment_user_protocol layout that have ids as fields of a data
 * binding: an app bar with a collapsing toolbar, two ItemView rows and a LinearLayout container
 * among them. Callers get an instance through inflate or bind, which hand the layout id to
 * ViewDataBinding to create the concrete subclass. Overloads that lack a component substitute
 * DataBindingUtil's default. No variables are declared, so the binding serves only as typed access
 * to the views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.view.ItemView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentUserProtocolBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final QMUIRoundButton btnQuitUserProtocol;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ItemView itemPrivacyPolicy;

  @NonNull
  public final ItemView itemUserAgreement;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final LinearLayout webContainer;

  /**
   * Subclass constructors supply every view argument, and this class only stores them. The base
   * class keeps the root and the observed-field count.
   */
  protected FragmentUserProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, QMUIRoundButton btnQuitUserProtocol,
      CollapsingToolbarLayout collapsingToolbar, ItemView itemPrivacyPolicy,
      ItemView itemUserAgreement, Toolbar toolbar, AppCompatImageView toolbarBack,
      LinearLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnQuitUserProtocol = btnQuitUserProtocol;
    this.collapsingToolbar = collapsingToolbar;
    this.itemPrivacyPolicy = itemPrivacyPolicy;
    this.itemUserAgreement = itemUserAgreement;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.webContainer = webContainer;
  }

  @NonNull
  public static FragmentUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged. With attachToRoot true and a non-null root, the
    // inflated tree is added to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding class to
    // create for it.
    return ViewDataBinding.<FragmentUserProtocolBinding>inflateInternal(inflater, R.layout.fragment_user_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProtocolBinding>inflateInternal(inflater, R.layout.fragment_user_protocol, null, false, component);
  }

  /**
   * Binds a tree that was inflated elsewhere, using the default component.
   */
  public static FragmentUserProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent.
   */
  @Deprecated
  public static FragmentUserProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for R.layout.fragment_user_protocol being of this
    // type.
    return (FragmentUserProtocolBinding)bind(component, view, R.layout.fragment_user_protocol);
  }
}
