/*
 * Declares the typed view handles for the fragment_lite_setting layout and the handler variable
 * that its click bindings read. Callers get an instance through inflate or bind, which resolve
 * that layout and return the concrete subclass the data binding runtime builds for it, such as
 * FragmentLiteSettingBindingImpl in this document. That subclass passes each view to the protected
 * constructor, which stores it in a public final field. The subclass also implements setHandler,
 * so that a new handler marks the bindings dirty, while getHandler only reads the field the
 * subclass writes.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.lite.fragment.LiteSettingFragment;
import com.zaldemex.library.widget.view.ItemView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class FragmentLiteSettingBinding extends ViewDataBinding {
  @NonNull
  public final QMUIButton btnUnbind;

  @NonNull
  public final RelativeLayout contentBoard;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout emptyBoard;

  @NonNull
  public final ItemView itemConfig;

  @NonNull
  public final ItemView itemDeploy;

  @NonNull
  public final ItemView itemId;

  @NonNull
  public final ItemView itemMore;

  @NonNull
  public final ItemView itemName;

  @NonNull
  public final ItemView itemUpdate;

  @NonNull
  public final ItemView itemVoice;

  @NonNull
  public final RelativeLayout llChannelBoard;

  @NonNull
  public final Space placeHolder;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvBoardDetail;

  @NonNull
  public final TextView tvBoardTitle;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvReceiveFreq;

  @NonNull
  public final TextView tvSendFreq;

  /**
   * Written by the subclass's setHandler and read back by getHandler and by the subclass's
   * executeBindings; it is null until a handler is set.
   */
  @Bindable
  protected LiteSettingFragment.HandleListener mHandler;

  protected FragmentLiteSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIButton btnUnbind, RelativeLayout contentBoard, View divider, LinearLayout emptyBoard,
      ItemView itemConfig, ItemView itemDeploy, ItemView itemId, ItemView itemMore,
      ItemView itemName, ItemView itemUpdate, ItemView itemVoice, RelativeLayout llChannelBoard,
      Space placeHolder, QMUITopBarLayout topBar, TextView tvBoardDetail, TextView tvBoardTitle,
      TextView tvChannelName, TextView tvReceiveFreq, TextView tvSendFreq) {
    // _localFieldCount is the number of observed child objects; the subclass in this document
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnbind = btnUnbind;
    this.contentBoard = contentBoard;
    this.divider = divider;
    this.emptyBoard = emptyBoard;
    this.itemConfig = itemConfig;
    this.itemDeploy = itemDeploy;
    this.itemId = itemId;
    this.itemMore = itemMore;
    this.itemName = itemName;
    this.itemUpdate = itemUpdate;
    this.itemVoice = itemVoice;
    this.llChannelBoard = llChannelBoard;
    this.placeHolder = placeHolder;
    this.topBar = topBar;
    this.tvBoardDetail = tvBoardDetail;
    this.tvBoardTitle = tvBoardTitle;
    this.tvChannelName = tvChannelName;
    this.tvReceiveFreq = tvReceiveFreq;
    this.tvSendFreq = tvSendFreq;
  }

  /**
   * Implemented by the subclass to store the handler, flag it dirty and schedule a rebind; passing
   * null detaches the click listener from the bound views.
   */
  public abstract void setHandler(@Nullable LiteSettingFragment.HandleListener handler);

  @Nullable
  public LiteSettingFragment.HandleListener getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentLiteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component. With attachToRoot false, root only supplies
    // layout parameters and the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_lite_setting and wraps the result in its binding, forwarding the
    // component to that binding.
    return ViewDataBinding.<FragmentLiteSettingBinding>inflateInternal(inflater, R.layout.fragment_lite_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiteSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiteSettingBinding>inflateInternal(inflater, R.layout.fragment_lite_setting, null, false, component);
  }

  public static FragmentLiteSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiteSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if the view came from
    // fragment_lite_setting.
    return (FragmentLiteSettingBinding)bind(component, view, R.layout.fragment_lite_setting);
  }
}
