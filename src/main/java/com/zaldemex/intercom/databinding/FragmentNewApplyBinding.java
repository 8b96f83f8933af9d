/*
 * Declares the fields of the fragment_new_apply layout, a list and a top bar, and the static
 * inflate and bind helpers for it. Each helper passes R.layout.fragment_new_apply to the
 * data-binding runtime, which builds the concrete binding and assigns these final fields once
 * through the protected constructor.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class FragmentNewApplyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * The concrete subclass passes the list and top bar in this order after the component, root and
   * field count.
   */
  protected FragmentNewApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, QMUITopBarLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.topbar = topbar;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether root receives the new
   * view.
   */
  @NonNull
  public static FragmentNewApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding typed as this class.
    return ViewDataBinding.<FragmentNewApplyBinding>inflateInternal(inflater, R.layout.fragment_new_apply, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false produces a detached view tree.
    return ViewDataBinding.<FragmentNewApplyBinding>inflateInternal(inflater, R.layout.fragment_new_apply, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_new_apply layout.
   */
  public static FragmentNewApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping this layout id to a subclass of this type.
    return (FragmentNewApplyBinding)bind(component, view, R.layout.fragment_new_apply);
  }
}
