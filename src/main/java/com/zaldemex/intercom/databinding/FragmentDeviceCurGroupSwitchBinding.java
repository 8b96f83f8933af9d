/*
 * Typed holder for the two views of the group-switch layout, a RecyclerView and a top bar, with
 * static factories that inflate or attach it. It declares no bindable variable, so it carries no
 * handler and exposes only the views. Every factory resolves to the library's inflateInternal or
 * bind with the same layout resource.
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

public abstract class FragmentDeviceCurGroupSwitchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * Stores the two views found in the layout; they stay fixed for the binding's lifetime.
   */
  protected FragmentDeviceCurGroupSwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList, QMUITopBarLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.topbar = topbar;
  }

  /**
   * Default-component form. root is optional and is attached to only when attachToRoot is true.
   */
  @NonNull
  public static FragmentDeviceCurGroupSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceCurGroupSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceCurGroupSwitchBinding>inflateInternal(inflater, R.layout.fragment_device_cur_group_switch, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, using the default component.
   */
  @NonNull
  public static FragmentDeviceCurGroupSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceCurGroupSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceCurGroupSwitchBinding>inflateInternal(inflater, R.layout.fragment_device_cur_group_switch, null, false, component);
  }

  /**
   * For a view already inflated from this layout; no new view is created.
   */
  public static FragmentDeviceCurGroupSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result, so the view must come from this layout.
   */
  @Deprecated
  public static FragmentDeviceCurGroupSwitchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDeviceCurGroupSwitchBinding)bind(component, view, R.layout.fragment_device_cur_group_switch);
  }
}
