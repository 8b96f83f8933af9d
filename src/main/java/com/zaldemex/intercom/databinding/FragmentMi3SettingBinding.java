/*
 * Typed view holder for the settings fragment layout, exposed as public final fields. It holds two
 * channel blocks, each with a layout, divider, name, receive and transmit frequency texts and
 * their subtexts. It also holds several setting rows, an unbind text, an add-listen-channel button
 * and a top bar. Two bindable variables are declared, a click listener and a Mi3ViewModel; their
 * setters are abstract for a subclass to implement, while the getters read the protected fields
 * directly. The inflate and bind overloads follow the same pattern as the other bindings, with
 * component-less versions delegating through the default binding component.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.mi3.viewModel.Mi3ViewModel;
import com.zaldemex.library.widget.view.ItemView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class FragmentMi3SettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnAddListenCh;

  @NonNull
  public final ConstraintLayout ch1Layout;

  @NonNull
  public final View ch1Line;

  @NonNull
  public final TextView ch1Name;

  @NonNull
  public final TextView ch1RxFreq;

  @NonNull
  public final TextView ch1RxFreqSub;

  @NonNull
  public final TextView ch1TxFreq;

  @NonNull
  public final TextView ch1TxFreqSub;

  @NonNull
  public final ConstraintLayout ch2Layout;

  @NonNull
  public final View ch2Line;

  @NonNull
  public final TextView ch2Name;

  @NonNull
  public final TextView ch2RxFreq;

  @NonNull
  public final TextView ch2RxFreqSub;

  @NonNull
  public final TextView ch2TxFreq;

  @NonNull
  public final TextView ch2TxFreqSub;

  @NonNull
  public final ItemView itemAllChannel;

  @NonNull
  public final ItemView itemConfigFile;

  @NonNull
  public final ItemView itemDeviceName;

  @NonNull
  public final ItemView itemFreePttKey;

  @NonNull
  public final ItemView itemShareLocation;

  @NonNull
  public final TextView itemUnbind;

  @NonNull
  public final ItemView itemUpdate;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Bindable marks this as a data-binding variable the layout can reference. It is null until a
   * subclass assigns it, and getClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The view model follows the same rule: null until assigned, and read back by getViewModel.
   */
  @Bindable
  protected Mi3ViewModel mViewModel;

  /**
   * Arguments are assigned by position, so they must follow the subclass's slot order. Swapping
   * two TextView arguments, such as ch1RxFreq and ch1TxFreq, would still compile but would bind
   * the wrong views.
   */
  protected FragmentMi3SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnAddListenCh, ConstraintLayout ch1Layout, View ch1Line, TextView ch1Name,
      TextView ch1RxFreq, TextView ch1RxFreqSub, TextView ch1TxFreq, TextView ch1TxFreqSub,
      ConstraintLayout ch2Layout, View ch2Line, TextView ch2Name, TextView ch2RxFreq,
      TextView ch2RxFreqSub, TextView ch2TxFreq, TextView ch2TxFreqSub, ItemView itemAllChannel,
      ItemView itemConfigFile, ItemView itemDeviceName, ItemView itemFreePttKey,
      ItemView itemShareLocation, TextView itemUnbind, ItemView itemUpdate,
      QMUITopBarLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddListenCh = btnAddListenCh;
    this.ch1Layout = ch1Layout;
    this.ch1Line = ch1Line;
    this.ch1Name = ch1Name;
    this.ch1RxFreq = ch1RxFreq;
    this.ch1RxFreqSub = ch1RxFreqSub;
    this.ch1TxFreq = ch1TxFreq;
    this.ch1TxFreqSub = ch1TxFreqSub;
    this.ch2Layout = ch2Layout;
    this.ch2Line = ch2Line;
    this.ch2Name = ch2Name;
    this.ch2RxFreq = ch2RxFreq;
    this.ch2RxFreqSub = ch2RxFreqSub;
    this.ch2TxFreq = ch2TxFreq;
    this.ch2TxFreqSub = ch2TxFreqSub;
    this.itemAllChannel = itemAllChannel;
    this.itemConfigFile = itemConfigFile;
    this.itemDeviceName = itemDeviceName;
    this.itemFreePttKey = itemFreePttKey;
    this.itemShareLocation = itemShareLocation;
    this.itemUnbind = itemUnbind;
    this.itemUpdate = itemUpdate;
    this.topBar = topBar;
  }

  /**
   * Declared abstract so the concrete binding decides how a new listener reaches the views. The
   * annotation allows null.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Also abstract; the concrete binding decides how a new view model, possibly null, is stored and
   * applied.
   */
  public abstract void setViewModel(@Nullable Mi3ViewModel viewModel);

  @Nullable
  public Mi3ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMi3SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMi3SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMi3SettingBinding>inflateInternal(inflater, R.layout.fragment_mi3_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMi3SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMi3SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned tree.
    return ViewDataBinding.<FragmentMi3SettingBinding>inflateInternal(inflater, R.layout.fragment_mi3_setting, null, false, component);
  }

  public static FragmentMi3SettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMi3SettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding.
    return (FragmentMi3SettingBinding)bind(component, view, R.layout.fragment_mi3_setting);
  }
}
