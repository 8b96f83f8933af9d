/*
 * Typed holder for the group-detail layout's views and its click handler. It exposes ten views:
 * six ItemView rows, a TextView, a RecyclerView, a round button and a top bar. Callers inflate or
 * bind it through the static factories, all of which end at the same layout resource, then pass a
 * handler to setHandler. The concrete subclass then routes clicks from six of these views to that
 * handler.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.mi3gw.fragment.DeviceGroupDetailFragment;
import com.zaldemex.library.widget.view.ItemView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentDeviceGroupDetailBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnExitGroup;

  @NonNull
  public final ItemView itemChangeGroupOwner;

  @NonNull
  public final ItemView itemGroupId;

  @NonNull
  public final ItemView itemGroupQr;

  @NonNull
  public final ItemView itemSetGroupAvatar;

  @NonNull
  public final ItemView itemSetGroupName;

  @NonNull
  public final ItemView itemSetMyGroupNameIn;

  @NonNull
  public final TextView lookAllMember;

  @NonNull
  public final RecyclerView rvTopList;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * Handler last given to setHandler. getHandler returns it, and the subclass reads it on each
   * rebind.
   */
  @Bindable
  protected DeviceGroupDetailFragment.HandleListener mHandler;

  /**
   * Each argument is a view already found in the layout; all ten are kept in final fields.
   */
  protected FragmentDeviceGroupDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnExitGroup, ItemView itemChangeGroupOwner,
      ItemView itemGroupId, ItemView itemGroupQr, ItemView itemSetGroupAvatar,
      ItemView itemSetGroupName, ItemView itemSetMyGroupNameIn, TextView lookAllMember,
      RecyclerView rvTopList, QMUITopBarLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExitGroup = btnExitGroup;
    this.itemChangeGroupOwner = itemChangeGroupOwner;
    this.itemGroupId = itemGroupId;
    this.itemGroupQr = itemGroupQr;
    this.itemSetGroupAvatar = itemSetGroupAvatar;
    this.itemSetGroupName = itemSetGroupName;
    this.itemSetMyGroupNameIn = itemSetMyGroupNameIn;
    this.lookAllMember = lookAllMember;
    this.rvTopList = rvTopList;
    this.topbar = topbar;
  }

  /**
   * The subclass stores the handler and schedules a rebind; null removes the click listeners at
   * that rebind.
   */
  public abstract void setHandler(@Nullable DeviceGroupDetailFragment.HandleListener Handler);

  @Nullable
  public DeviceGroupDetailFragment.HandleListener getHandler() {
    return mHandler;
  }

  /**
   * Default-component form. attachToRoot decides whether the new view is added to root or root
   * only lends layout parameters.
   */
  @NonNull
  public static FragmentDeviceGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the default overload calls; the component is passed through
   * unchanged.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceGroupDetailBinding>inflateInternal(inflater, R.layout.fragment_device_group_detail, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, the same as the three-argument form with null and false.
   */
  @NonNull
  public static FragmentDeviceGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceGroupDetailBinding>inflateInternal(inflater, R.layout.fragment_device_group_detail, null, false, component);
  }

  /**
   * Expects a view already inflated from this layout; the result is cast to this binding type.
   */
  public static FragmentDeviceGroupDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceGroupDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDeviceGroupDetailBinding)bind(component, view, R.layout.fragment_device_group_detail);
  }
}
