/*
 * Declares the typed view fields for the activity_shark_channel_edit layout on top of
 * ViewDataBinding, along with the static factories that inflate the layout or bind an existing
 * view. Every factory ends in ViewDataBinding's inflateInternal or bind with this layout id, and
 * the data binding runtime supplies the concrete instance. Overloads without a component argument
 * use DataBindingUtil's default component. The fields are set once, in the protected constructor,
 * by the concrete subclass.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.ClearEditText;

public abstract class ActivitySharkChannelEditBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final LinearLayout btnDeleteLayout;

  @NonNull
  public final ClearEditText etChannelEditName;

  @NonNull
  public final FrameLayout flRxFreq;

  @NonNull
  public final FrameLayout flRxTone;

  @NonNull
  public final FrameLayout flTxFreq;

  @NonNull
  public final FrameLayout flTxTone;

  /**
   * Holds the binding of the included title bar layout rather than a view; the title bar's own
   * views are reached through it.
   */
  @NonNull
  public final TitleBarLayoutBinding sharkChannelEditTitleBarLayout;

  @NonNull
  public final TextView tvRxFreq;

  @NonNull
  public final TextView tvRxTone;

  @NonNull
  public final TextView tvTxFreq;

  @NonNull
  public final TextView tvTxTone;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The view
   * arguments arrive already resolved from the inflated tree.
   */
  protected ActivitySharkChannelEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelete, LinearLayout btnDeleteLayout, ClearEditText etChannelEditName,
      FrameLayout flRxFreq, FrameLayout flRxTone, FrameLayout flTxFreq, FrameLayout flTxTone,
      TitleBarLayoutBinding sharkChannelEditTitleBarLayout, TextView tvRxFreq, TextView tvRxTone,
      TextView tvTxFreq, TextView tvTxTone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnDeleteLayout = btnDeleteLayout;
    this.etChannelEditName = etChannelEditName;
    this.flRxFreq = flRxFreq;
    this.flRxTone = flRxTone;
    this.flTxFreq = flTxFreq;
    this.flTxTone = flTxTone;
    this.sharkChannelEditTitleBarLayout = sharkChannelEditTitleBarLayout;
    this.tvRxFreq = tvRxFreq;
    this.tvRxTone = tvRxTone;
    this.tvTxFreq = tvTxFreq;
    this.tvTxTone = tvTxTone;
  }

  @NonNull
  public static ActivitySharkChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and leaves inflation and attachment to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharkChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySharkChannelEditBinding>inflateInternal(inflater, R.layout.activity_shark_channel_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySharkChannelEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharkChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySharkChannelEditBinding>inflateInternal(inflater, R.layout.activity_shark_channel_edit, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static ActivitySharkChannelEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySharkChannelEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id; the cast narrows it
    // to this type.
    return (ActivitySharkChannelEditBinding) bind(component, view, R.layout.activity_shark_channel_edit);
  }
}
