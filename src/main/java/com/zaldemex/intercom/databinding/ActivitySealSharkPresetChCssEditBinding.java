/*
 * Abstract data-binding type for activity_seal_shark_preset_ch_css_edit: it holds six view
 * references and the binding of the included title bar. Its static factories leave the wiring to
 * ViewDataBinding, which creates the matching concrete subclass. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;

public abstract class ActivitySealSharkPresetChCssEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView channelNumber;

  @NonNull
  public final FrameLayout flRxTone;

  @NonNull
  public final FrameLayout flTxTone;

  /**
   * A binding rather than a View, so the title bar's own views are reached through this object.
   */
  @NonNull
  public final TitleBarLayoutBinding sealSharePresetTitleBarLayout;

  @NonNull
  public final TextView tvRxTone;

  @NonNull
  public final TextView tvTxTone;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the subclass supplies
   * the views from its mapped bindings array.
   */
  protected ActivitySealSharkPresetChCssEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView channelName, TextView channelNumber, FrameLayout flRxTone,
      FrameLayout flTxTone, TitleBarLayoutBinding sealSharePresetTitleBarLayout, TextView tvRxTone,
      TextView tvTxTone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelName = channelName;
    this.channelNumber = channelNumber;
    this.flRxTone = flRxTone;
    this.flTxTone = flTxTone;
    this.sealSharePresetTitleBarLayout = sealSharePresetTitleBarLayout;
    this.tvRxTone = tvRxTone;
    this.tvTxTone = tvTxTone;
  }

  @NonNull
  public static ActivitySealSharkPresetChCssEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySealSharkPresetChCssEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it. Here the
    // attach flag goes straight to the inflater, so attaching happens during inflation.
    return ViewDataBinding.<ActivitySealSharkPresetChCssEditBinding>inflateInternal(inflater, R.layout.activity_seal_shark_preset_ch_css_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySealSharkPresetChCssEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySealSharkPresetChCssEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySealSharkPresetChCssEditBinding>inflateInternal(inflater, R.layout.activity_seal_shark_preset_ch_css_edit, null, false, component);
  }

  public static ActivitySealSharkPresetChCssEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySealSharkPresetChCssEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind(Object, View, int) finds the binding for this layout id; the cast assumes
    // the view was inflated from this layout.
    return (ActivitySealSharkPresetChCssEditBinding)bind(component, view, R.layout.activity_seal_shark_preset_ch_css_edit);
  }
}
