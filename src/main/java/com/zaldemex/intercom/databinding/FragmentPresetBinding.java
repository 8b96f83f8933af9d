/*
 * Declares the view fields of the fragment_preset layout, a button, two containers and two lists,
 * and the static inflate and bind helpers for it. Every helper passes R.layout.fragment_preset to
 * the data-binding runtime, which creates the concrete binding and sets these final fields once
 * through the protected constructor, so callers use the views directly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zaldemex.intercom.R;

public abstract class FragmentPresetBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnActiveDevice;

  @NonNull
  public final LinearLayout llActiveDeviceContainer;

  @NonNull
  public final LinearLayout llLongDistanceContainer;

  @NonNull
  public final RecyclerView rvPublic;

  @NonNull
  public final RecyclerView rvRemote;

  /**
   * The concrete subclass supplies the five views in this order; only the component, root and
   * field count reach ViewDataBinding.
   */
  protected FragmentPresetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnActiveDevice, LinearLayout llActiveDeviceContainer,
      LinearLayout llLongDistanceContainer, RecyclerView rvPublic, RecyclerView rvRemote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActiveDevice = btnActiveDevice;
    this.llActiveDeviceContainer = llActiveDeviceContainer;
    this.llLongDistanceContainer = llLongDistanceContainer;
    this.rvPublic = rvPublic;
    this.rvRemote = rvRemote;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot controls whether root receives the
   * inflated view.
   */
  @NonNull
  public static FragmentPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_preset and returns its binding typed as this
    // class.
    return ViewDataBinding.<FragmentPresetBinding>inflateInternal(inflater, R.layout.fragment_preset, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPresetBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is created without a parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the result is detached.
    return ViewDataBinding.<FragmentPresetBinding>inflateInternal(inflater, R.layout.fragment_preset, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_preset layout; the default component
   * is used.
   */
  public static FragmentPresetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPresetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping R.layout.fragment_preset to a subclass of this type.
    return (FragmentPresetBinding)bind(component, view, R.layout.fragment_preset);
  }
}
