/*
 * Holds typed, non-null references to the collapsing app bar and toolbar, the back icon, three
 * password fields (old, new and confirm) and the action button of the fragment_setup_password
 * layout. An instance is produced by inflate, which creates the layout, or by bind, which wraps an
 * existing root of it. ViewDataBinding builds the concrete subclass, which hands the found views
 * to the protected constructor. Overloads without a component add DataBindingUtil's default
 * component and delegate.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.PasswordToggleEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentSetupPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final QMUIRoundButton btnAction;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final PasswordToggleEditText etPasswordConfirm;

  @NonNull
  public final PasswordToggleEditText etPasswordNew;

  @NonNull
  public final PasswordToggleEditText etPasswordOld;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarBack;

  /**
   * Arguments arrive in field-name order, so the three PasswordToggleEditText parameters come as
   * confirm, new, old. They share a type, so a mix-up still compiles.
   */
  protected FragmentSetupPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, QMUIRoundButton btnAction,
      CollapsingToolbarLayout collapsingToolbar, PasswordToggleEditText etPasswordConfirm,
      PasswordToggleEditText etPasswordNew, PasswordToggleEditText etPasswordOld, Toolbar toolbar,
      AppCompatImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnAction = btnAction;
    this.collapsingToolbar = collapsingToolbar;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etPasswordNew = etPasswordNew;
    this.etPasswordOld = etPasswordOld;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  /**
   * With attachToRoot true the layout is added to root. A non-null root also supplies layout
   * parameters for the new root.
   */
  @NonNull
  public static FragmentSetupPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the component and the fragment_setup_password layout ID to inflateInternal unchanged.
   */
  @Deprecated
  @NonNull
  public static FragmentSetupPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetupPasswordBinding>inflateInternal(inflater, R.layout.fragment_setup_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetupPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Without a parent, the root comes back detached; the caller places getRoot() into a container.
   */
  @Deprecated
  @NonNull
  public static FragmentSetupPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSetupPasswordBinding>inflateInternal(inflater, R.layout.fragment_setup_password, null, false, component);
  }

  /**
   * Works only on a view that is the root of a fragment_setup_password layout, since the lookup is
   * keyed by that layout ID.
   */
  public static FragmentSetupPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetupPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSetupPasswordBinding)bind(component, view, R.layout.fragment_setup_password);
  }
}
