/*
 * Declares the data-binding type for the distance strip, with a clear icon, a revoke icon and a
 * distance text. Instances are not built directly. The inflate and bind overloads go through
 * ViewDataBinding.inflateInternal and bind with this layout id, and those calls supply the
 * concrete subclass. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.view.FyTextView;

public abstract class MapHxToolKitBottomDistanceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDistanceClear;

  @NonNull
  public final AppCompatImageView ivDistanceRevoke;

  @NonNull
  public final FyTextView tvDistance;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its tracking of observed fields. The
   * three views arrive already resolved from the subclass that calls this constructor.
   */
  protected MapHxToolKitBottomDistanceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivDistanceClear, AppCompatImageView ivDistanceRevoke,
      FyTextView tvDistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDistanceClear = ivDistanceClear;
    this.ivDistanceRevoke = ivDistanceRevoke;
    this.tvDistance = tvDistance;
  }

  @NonNull
  public static MapHxToolKitBottomDistanceLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leads into the deprecated component overload with the default component, so both paths
    // inflate the same layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapHxToolKitBottomDistanceLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned root has no parent and no layout params from one.
    return ViewDataBinding.<MapHxToolKitBottomDistanceLayoutBinding>inflateInternal(inflater, R.layout.map_hx_tool_kit_bottom_distance_layout, null, false, component);
  }

  @NonNull
  public static MapHxToolKitBottomDistanceLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapHxToolKitBottomDistanceLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MapHxToolKitBottomDistanceLayoutBinding>inflateInternal(inflater, R.layout.map_hx_tool_kit_bottom_distance_layout, root, attachToRoot, component);
  }

  public static MapHxToolKitBottomDistanceLayoutBinding bind(@NonNull View view) {
    // Same as the component overload, with DataBindingUtil's default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapHxToolKitBottomDistanceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding chosen by layout id. The cast narrows it to this
    // type for callers.
    return (MapHxToolKitBottomDistanceLayoutBinding)bind(component, view, R.layout.map_hx_tool_kit_bottom_distance_layout);
  }
}
