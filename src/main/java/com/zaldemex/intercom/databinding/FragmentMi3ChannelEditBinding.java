/*
 * Declares the typed handle for the MI3 channel-edit layout: thirteen views as public final fields
 * and two bindable variables, a click listener and a Mi3ViewModel. The setters are abstract, and
 * FragmentMi3ChannelEditBindingImpl implements them by storing the value, marking a dirty bit and
 * scheduling a rebind; the getters here just return the stored fields. The static inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which load R.layout.fragment_mi3_channel_edit through ViewDataBinding.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.mi3.viewModel.Mi3ViewModel;
import com.zaldemex.library.widget.view.ItemView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentMi3ChannelEditBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btn1;

  @NonNull
  public final QMUIRoundButton btn2;

  @NonNull
  public final LinearLayout customChTopLayout;

  @NonNull
  public final ItemView itemChRxTone;

  @NonNull
  public final ItemView itemChTxTone;

  @NonNull
  public final ItemView itemCustomChName;

  @NonNull
  public final ItemView itemCustomChRxFreq;

  @NonNull
  public final ItemView itemCustomChTxFreq;

  @NonNull
  public final TextView remoteChFreq;

  @NonNull
  public final TextView remoteChName;

  @NonNull
  public final LinearLayout remoteChTopLayout;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvDescription;

  /**
   * Bindable, so a change made through setClickListener is announced by its property id. In the
   * subclass, one listener stub is shared by the two buttons and the five item rows.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Supplies the editing channel whose fields fill the channel views' texts and visibility. It may
   * be null; in that case the subclass sets those texts to null and hides both top layouts.
   */
  @Bindable
  protected Mi3ViewModel mViewModel;

  /**
   * Each view argument arrives already cast from the subclass's slot array. _localFieldCount is
   * the number of observable fields that the subclass watches.
   */
  protected FragmentMi3ChannelEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btn1, QMUIRoundButton btn2,
      LinearLayout customChTopLayout, ItemView itemChRxTone, ItemView itemChTxTone,
      ItemView itemCustomChName, ItemView itemCustomChRxFreq, ItemView itemCustomChTxFreq,
      TextView remoteChFreq, TextView remoteChName, LinearLayout remoteChTopLayout,
      QMUITopBarLayout topBar, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.customChTopLayout = customChTopLayout;
    this.itemChRxTone = itemChRxTone;
    this.itemChTxTone = itemChTxTone;
    this.itemCustomChName = itemCustomChName;
    this.itemCustomChRxFreq = itemCustomChRxFreq;
    this.itemCustomChTxFreq = itemCustomChTxFreq;
    this.remoteChFreq = remoteChFreq;
    this.remoteChName = remoteChName;
    this.remoteChTopLayout = remoteChTopLayout;
    this.topBar = topBar;
    this.tvDescription = tvDescription;
  }

  /**
   * Implementations must also request a rebind, because the stored listener reaches the views only
   * in the next binding pass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * In the subclass, replacing the view model makes the next pass re-read its editingChannel and
   * move the LiveData observation to the new model.
   */
  public abstract void setViewModel(@Nullable Mi3ViewModel viewModel);

  @Nullable
  public Mi3ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMi3ChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMi3ChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and does not become the returned
    // view's parent.
    return ViewDataBinding.<FragmentMi3ChannelEditBinding>inflateInternal(inflater, R.layout.fragment_mi3_channel_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMi3ChannelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMi3ChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMi3ChannelEditBinding>inflateInternal(inflater, R.layout.fragment_mi3_channel_edit, null, false, component);
  }

  public static FragmentMi3ChannelEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMi3ChannelEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMi3ChannelEditBinding)bind(component, view, R.layout.fragment_mi3_channel_edit);
  }
}
