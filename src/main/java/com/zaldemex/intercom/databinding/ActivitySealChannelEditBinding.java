/*
 * Declares the typed references for the channel edit screen's data binding: a delete button, a
 * channel index label, a name field, four FrameLayout containers with their TextViews, and the
 * included title bar binding. The class is abstract, and a subclass fills these final fields once
 * through the protected constructor. The inflate and bind overloads pass the layout id
 * activity_seal_channel_edit to ViewDataBinding, which returns the concrete binding for that
 * layout. The overloads without a component use DataBindingUtil's default component.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.ClearEditText;

public abstract class ActivitySealChannelEditBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView channelIndex;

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
   * This is a child binding for the included title_bar_layout rather than a View, and it has its
   * own pending state.
   */
  @NonNull
  public final TitleBarLayoutBinding sealChannelEditTitleBarLayout;

  @NonNull
  public final TextView tvRxFreq;

  @NonNull
  public final TextView tvRxTone;

  @NonNull
  public final TextView tvTxFreq;

  @NonNull
  public final TextView tvTxTone;

  /**
   * _localFieldCount is passed to ViewDataBinding to size the set of fields it observes. Each
   * reference is assigned once here, in this parameter order.
   */
  protected ActivitySealChannelEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDelete, TextView channelIndex,
      ClearEditText etChannelEditName, FrameLayout flRxFreq, FrameLayout flRxTone,
      FrameLayout flTxFreq, FrameLayout flTxTone,
      TitleBarLayoutBinding sealChannelEditTitleBarLayout, TextView tvRxFreq, TextView tvRxTone,
      TextView tvTxFreq, TextView tvTxTone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.channelIndex = channelIndex;
    this.etChannelEditName = etChannelEditName;
    this.flRxFreq = flRxFreq;
    this.flRxTone = flRxTone;
    this.flTxFreq = flTxFreq;
    this.flTxTone = flTxTone;
    this.sealChannelEditTitleBarLayout = sealChannelEditTitleBarLayout;
    this.tvRxFreq = tvRxFreq;
    this.tvRxTone = tvRxTone;
    this.tvTxFreq = tvTxFreq;
    this.tvTxTone = tvTxTone;
  }

  @NonNull
  public static ActivitySealChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySealChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, cast to this type.
    return ViewDataBinding.<ActivitySealChannelEditBinding>inflateInternal(inflater, R.layout.activity_seal_channel_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySealChannelEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach through the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySealChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns an unattached root without parent-based layout params.
    return ViewDataBinding.<ActivitySealChannelEditBinding>inflateInternal(inflater, R.layout.activity_seal_channel_edit, null, false, component);
  }

  @NonNull
  public static ActivitySealChannelEditBinding bind(@NonNull View view) {
    // Binds an already inflated view by using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySealChannelEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this layout id, and its result is
    // cast to this class.
    return (ActivitySealChannelEditBinding)bind(component, view, R.layout.activity_seal_channel_edit);
  }
}
