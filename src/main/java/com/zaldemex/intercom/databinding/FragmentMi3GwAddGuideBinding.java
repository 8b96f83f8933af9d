/*
 * Typed view holder for the gateway add-guide fragment layout. It exposes the app bar, collapsing
 * toolbar, toolbar, back image and connect button as public final fields, filled once by a
 * subclass through the protected constructor. The static inflate overloads inflate the layout
 * resource and build the binding, while the bind overloads wrap a view that is already inflated.
 * The overloads without a component argument pass the default binding component and delegate to
 * the deprecated ones that take it.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentMi3GwAddGuideBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final QMUIRoundButton btnGotoConnect;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarBack;

  /**
   * Callable only from subclasses. The view arguments come from the slots the subclass maps, and
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentMi3GwAddGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, QMUIRoundButton btnGotoConnect, CollapsingToolbarLayout collapsingToolbar,
      Toolbar toolbar, AppCompatImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnGotoConnect = btnGotoConnect;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @NonNull
  public static FragmentMi3GwAddGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component, which may be null, and forwards it to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMi3GwAddGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout is added to root only when attachToRoot is true. With a null root, the
    // layout parameters on the XML root are not applied.
    return ViewDataBinding.<FragmentMi3GwAddGuideBinding>inflateInternal(inflater, R.layout.fragment_mi3_gw_add_guide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMi3GwAddGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMi3GwAddGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is a detached view tree that the caller must
    // add to a hierarchy.
    return ViewDataBinding.<FragmentMi3GwAddGuideBinding>inflateInternal(inflater, R.layout.fragment_mi3_gw_add_guide, null, false, component);
  }

  public static FragmentMi3GwAddGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMi3GwAddGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the result is cast to this
    // layout's binding class.
    return (FragmentMi3GwAddGuideBinding)bind(component, view, R.layout.fragment_mi3_gw_add_guide);
  }
}
