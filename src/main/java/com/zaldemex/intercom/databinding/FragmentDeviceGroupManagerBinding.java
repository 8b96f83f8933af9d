/*
 * Typed holder for the four views of the group-manager layout: rvList, tvSelectAll, btnExitGroup
 * and topbar. It declares no bindable variable, so no handler is stored and clicks are not routed
 * through this binding. All static factories resolve to the library's inflateInternal or bind with
 * the same layout resource.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentDeviceGroupManagerBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnExitGroup;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Keeps each view in a final field; the local field count is passed to the library unchanged.
   */
  protected FragmentDeviceGroupManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnExitGroup, RecyclerView rvList,
      QMUITopBarLayout topbar, TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExitGroup = btnExitGroup;
    this.rvList = rvList;
    this.topbar = topbar;
    this.tvSelectAll = tvSelectAll;
  }

  /**
   * Default-component form of the four-argument inflate. root is optional and is attached to only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentDeviceGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceGroupManagerBinding>inflateInternal(inflater, R.layout.fragment_device_group_manager, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, using the default component.
   */
  @NonNull
  public static FragmentDeviceGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceGroupManagerBinding>inflateInternal(inflater, R.layout.fragment_device_group_manager, null, false, component);
  }

  public static FragmentDeviceGroupManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the library's bind for this layout and casts the result, so the view must have
   * been inflated from it.
   */
  @Deprecated
  public static FragmentDeviceGroupManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDeviceGroupManagerBinding)bind(component, view, R.layout.fragment_device_group_manager);
  }
}
