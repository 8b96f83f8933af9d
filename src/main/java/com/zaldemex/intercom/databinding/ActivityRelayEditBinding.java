/*
 * Declares the relay-edit screen's binding: eleven view references, including a nested
 * TitleBarLayoutBinding for the title bar layout. It has no bindable variables, only final fields
 * set once by the constructor. Each static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_relay_edit, using
 * DataBindingUtil's default component when none is given.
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

public abstract class ActivityRelayEditBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRelayEditDelete;

  @NonNull
  public final ClearEditText etRelayEditName;

  @NonNull
  public final FrameLayout flRelayEditDownFreq;

  @NonNull
  public final FrameLayout flRelayEditDownTone;

  @NonNull
  public final FrameLayout flRelayEditUpFreq;

  @NonNull
  public final FrameLayout flRelayEditUpTone;

  /**
   * A nested binding rather than a plain view, so the title bar's own views are reached through
   * its fields.
   */
  @NonNull
  public final TitleBarLayoutBinding relayEditTitleBarLayout;

  @NonNull
  public final TextView tvRelayEditDownFreq;

  @NonNull
  public final TextView tvRelayEditDownTone;

  @NonNull
  public final TextView tvRelayEditUpFreq;

  @NonNull
  public final TextView tvRelayEditUpTone;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding. The view parameters must keep this
   * order, because subclass constructors pass them positionally.
   */
  protected ActivityRelayEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRelayEditDelete, ClearEditText etRelayEditName, FrameLayout flRelayEditDownFreq,
      FrameLayout flRelayEditDownTone, FrameLayout flRelayEditUpFreq,
      FrameLayout flRelayEditUpTone, TitleBarLayoutBinding relayEditTitleBarLayout,
      TextView tvRelayEditDownFreq, TextView tvRelayEditDownTone, TextView tvRelayEditUpFreq,
      TextView tvRelayEditUpTone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRelayEditDelete = btnRelayEditDelete;
    this.etRelayEditName = etRelayEditName;
    this.flRelayEditDownFreq = flRelayEditDownFreq;
    this.flRelayEditDownTone = flRelayEditDownTone;
    this.flRelayEditUpFreq = flRelayEditUpFreq;
    this.flRelayEditUpTone = flRelayEditUpTone;
    this.relayEditTitleBarLayout = relayEditTitleBarLayout;
    this.tvRelayEditDownFreq = tvRelayEditDownFreq;
    this.tvRelayEditDownTone = tvRelayEditDownTone;
    this.tvRelayEditUpFreq = tvRelayEditUpFreq;
    this.tvRelayEditUpTone = tvRelayEditUpTone;
  }

  @NonNull
  public static ActivityRelayEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so with true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRelayEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the inflated tree gets no parent layout params.
    return ViewDataBinding.<ActivityRelayEditBinding>inflateInternal(inflater, R.layout.activity_relay_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRelayEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRelayEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ActivityRelayEditBinding>inflateInternal(inflater, R.layout.activity_relay_edit, null, false, component);
  }

  public static ActivityRelayEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRelayEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding returned for R.layout.activity_relay_edit being of this
    // type.
    return (ActivityRelayEditBinding)bind(component, view, R.layout.activity_relay_edit);
  }
}
