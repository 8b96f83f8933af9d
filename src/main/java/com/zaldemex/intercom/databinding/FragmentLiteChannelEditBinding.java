/*
 * Gives typed access to the views of the fragment_lite_channel_edit layout and holds the click
 * handler that the layout binds. The static inflate methods create the layout and its binding in
 * one step. bind instead attaches a binding to a view already inflated from that layout. The
 * overloads without a component pass the default binding component. Subclasses implement
 * setHandler and apply the handler to the views.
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
import com.zaldemex.intercom.device.lite.fragment.LiteChannelEditFragment;
import com.zaldemex.library.widget.view.ItemView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentLiteChannelEditBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnClear;

  @NonNull
  public final ItemView itemReceiveFreq;

  @NonNull
  public final ItemView itemReceiveSubTone;

  @NonNull
  public final ItemView itemSendFreq;

  @NonNull
  public final ItemView itemSendSubTone;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvDescription;

  /**
   * Last handler passed to setHandler. getHandler returns it, and it stays null until a handler is
   * set.
   */
  @Bindable
  protected LiteChannelEditFragment.HandleListener mHandler;

  protected FragmentLiteChannelEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnClear, ItemView itemReceiveFreq, ItemView itemReceiveSubTone,
      ItemView itemSendFreq, ItemView itemSendSubTone, QMUITopBarLayout topBar,
      TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.itemReceiveFreq = itemReceiveFreq;
    this.itemReceiveSubTone = itemReceiveSubTone;
    this.itemSendFreq = itemSendFreq;
    this.itemSendSubTone = itemSendSubTone;
    this.topBar = topBar;
    this.tvDescription = tvDescription;
  }

  /**
   * Implementations store the handler in mHandler and arrange for the views to be rebound. A null
   * handler is allowed.
   */
  public abstract void setHandler(@Nullable LiteChannelEditFragment.HandleListener Handler);

  @Nullable
  public LiteChannelEditFragment.HandleListener getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentLiteChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component. When attachToRoot is
    // true, the inflated layout is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiteChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiteChannelEditBinding>inflateInternal(inflater, R.layout.fragment_lite_channel_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiteChannelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiteChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching. The returned root view has no parent until the
    // caller adds it, and its layout_ attributes are not turned into layout params.
    return ViewDataBinding.<FragmentLiteChannelEditBinding>inflateInternal(inflater, R.layout.fragment_lite_channel_edit, null, false, component);
  }

  public static FragmentLiteChannelEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiteChannelEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the fragment_lite_channel_edit layout id, so the view should be
    // the root inflated from that layout for the cast to hold.
    return (FragmentLiteChannelEditBinding)bind(component, view, R.layout.fragment_lite_channel_edit);
  }
}
