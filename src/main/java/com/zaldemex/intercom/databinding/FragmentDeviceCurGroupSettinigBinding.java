/*
 * Typed holder for the views of the current-group settings layout, plus the click handler bound to
 * it. Callers get an instance from one of the static inflate or bind methods, each of which ends
 * in the library's inflateInternal or bind with the same layout resource. They then call
 * setHandler so the concrete subclass can route clicks to that handler. The view fields are fixed
 * at construction; only the handler changes afterwards.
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

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.mi3gw.fragment.DeviceCurGroupSettingFragment;
import com.zaldemex.library.widget.view.ItemView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class FragmentDeviceCurGroupSettinigBinding extends ViewDataBinding {
  @NonNull
  public final ItemView curGroupItem;

  @NonNull
  public final QMUILinearLayout currentGroupLayout;

  @NonNull
  public final TextView currentGroupTitle;

  @NonNull
  public final ItemView doubleGroupMonitor;

  @NonNull
  public final ItemView listenGroupItem;

  @NonNull
  public final QMUILinearLayout listenGroupLayout;

  @NonNull
  public final TextView listenGroupTitle;

  @NonNull
  public final QMUILinearLayout topSettingLayout;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * Last handler passed to setHandler, and the value getHandler returns. It is null until one is
   * set or after null is set, and the concrete subclass reads it each time it rebinds click
   * listeners.
   */
  @Bindable
  protected DeviceCurGroupSettingFragment.HandleListener mHandler;

  /**
   * Receives each view already found in the inflated layout and keeps it in a final field; the
   * local field count goes to the library constructor unchanged.
   */
  protected FragmentDeviceCurGroupSettinigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemView curGroupItem, QMUILinearLayout currentGroupLayout,
      TextView currentGroupTitle, ItemView doubleGroupMonitor, ItemView listenGroupItem,
      QMUILinearLayout listenGroupLayout, TextView listenGroupTitle,
      QMUILinearLayout topSettingLayout, QMUITopBarLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.curGroupItem = curGroupItem;
    this.currentGroupLayout = currentGroupLayout;
    this.currentGroupTitle = currentGroupTitle;
    this.doubleGroupMonitor = doubleGroupMonitor;
    this.listenGroupItem = listenGroupItem;
    this.listenGroupLayout = listenGroupLayout;
    this.listenGroupTitle = listenGroupTitle;
    this.topSettingLayout = topSettingLayout;
    this.topbar = topbar;
  }

  /**
   * The concrete subclass stores the handler and schedules a rebind; passing null removes the
   * click listeners at that rebind.
   */
  public abstract void setHandler(@Nullable DeviceCurGroupSettingFragment.HandleListener Handler);

  @Nullable
  public DeviceCurGroupSettingFragment.HandleListener getHandler() {
    return mHandler;
  }

  /**
   * Default-component form. With attachToRoot false, root only lends layout parameters and the
   * caller adds the view itself.
   */
  @NonNull
  public static FragmentDeviceCurGroupSettinigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the default overload calls; the component is passed to the
   * library unchanged.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceCurGroupSettinigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceCurGroupSettinigBinding>inflateInternal(inflater, R.layout.fragment_device_cur_group_settinig, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentDeviceCurGroupSettinigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceCurGroupSettinigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceCurGroupSettinigBinding>inflateInternal(inflater, R.layout.fragment_device_cur_group_settinig, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one; the cast below
   * expects a view from this layout resource.
   */
  public static FragmentDeviceCurGroupSettinigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceCurGroupSettinigBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDeviceCurGroupSettinigBinding)bind(component, view, R.layout.fragment_device_cur_group_settinig);
  }
}
