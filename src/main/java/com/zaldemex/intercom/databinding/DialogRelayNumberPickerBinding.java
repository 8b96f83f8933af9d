/*
 * Declares the view fields for the data-binding layout dialog_relay_number_picker: a button
 * container, two button text views, a divider view, two NumberPickerView pickers and a title. The
 * inflate and bind overloads leave creating the instance to the ViewDataBinding machinery. The
 * result is cast to this abstract type. The overloads without a component pass DataBindingUtil's
 * default component to their deprecated counterparts, which take an explicit component.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.NumberPickerView;

/**
 * Abstract because the ViewDataBinding library supplies the concrete instance for this layout;
 * callers only see these fields and the static factories.
 */
public abstract class DialogRelayNumberPickerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView buttonNegative;

  @NonNull
  public final TextView buttonPositive;

  /**
   * Typed as plain View, so only View methods are available on this divider without a cast.
   */
  @NonNull
  public final View dialogBottomTopSplit;

  @NonNull
  public final NumberPickerView npToneType;

  @NonNull
  public final NumberPickerView npToneValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its tracking of observable
   * fields from it.
   */
  protected DialogRelayNumberPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonContainer, TextView buttonNegative, TextView buttonPositive,
      View dialogBottomTopSplit, NumberPickerView npToneType, NumberPickerView npToneValue,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.dialogBottomTopSplit = dialogBottomTopSplit;
    this.npToneType = npToneType;
    this.npToneValue = npToneValue;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogRelayNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the overload below with DataBindingUtil's default component, so callers need not
    // pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRelayNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_relay_number_picker under root, attaching when attachToRoot
    // is true, and returns the binding the library makes for that layout.
    return ViewDataBinding.<DialogRelayNumberPickerBinding>inflateInternal(inflater, R.layout.dialog_relay_number_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRelayNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is inflated detached, and the default component is used as in the
    // other overloads.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRelayNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and no attaching, so the root's layout
    // params stay unset until it is placed.
    return ViewDataBinding.<DialogRelayNumberPickerBinding>inflateInternal(inflater, R.layout.dialog_relay_number_picker, null, false, component);
  }

  @NonNull
  public static DialogRelayNumberPickerBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRelayNumberPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for dialog_relay_number_picker; the
    // cast assumes the view was inflated from that layout.
    return (DialogRelayNumberPickerBinding)bind(component, view, R.layout.dialog_relay_number_picker);
  }
}
