/*
 * Declares the data-binding type for the location strip: a marker ConstraintLayout plus FyTextView
 * fields for a default label, a tip, longitude, latitude and distance. It holds no variables of
 * its own. Every inflate and bind overload resolves the concrete class through ViewDataBinding
 * with the map_hx_tool_kit_bottom_location_layout id, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.view.FyTextView;

public abstract class MapHxToolKitBottomLocationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout markerLocation;

  @NonNull
  public final FyTextView tvDef;

  @NonNull
  public final FyTextView tvDistance;

  @NonNull
  public final FyTextView tvLatitude;

  @NonNull
  public final FyTextView tvLocationTip;

  @NonNull
  public final FyTextView tvLongitude;

  /**
   * The parameter order fixes how a subclass must hand over views.
   * MapHxToolKitBottomLocationLayoutBindingImpl passes array slots in exactly this order, so
   * reordering the parameters here means reordering the casts there.
   */
  protected MapHxToolKitBottomLocationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout markerLocation, FyTextView tvDef, FyTextView tvDistance,
      FyTextView tvLatitude, FyTextView tvLocationTip, FyTextView tvLongitude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markerLocation = markerLocation;
    this.tvDef = tvDef;
    this.tvDistance = tvDistance;
    this.tvLatitude = tvLatitude;
    this.tvLocationTip = tvLocationTip;
    this.tvLongitude = tvLongitude;
  }

  @NonNull
  public static MapHxToolKitBottomLocationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leads into the deprecated overload with the default component, so both give the same result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapHxToolKitBottomLocationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and attach false, so the new view has no parent and no layout params from one.
    return ViewDataBinding.<MapHxToolKitBottomLocationLayoutBinding>inflateInternal(inflater, R.layout.map_hx_tool_kit_bottom_location_layout, null, false, component);
  }

  @NonNull
  public static MapHxToolKitBottomLocationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and fills in only the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapHxToolKitBottomLocationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MapHxToolKitBottomLocationLayoutBinding>inflateInternal(inflater, R.layout.map_hx_tool_kit_bottom_location_layout, root, attachToRoot, component);
  }

  public static MapHxToolKitBottomLocationLayoutBinding bind(@NonNull View view) {
    // Binds with the default component. The work is done by the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapHxToolKitBottomLocationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the implementation for this layout id and returns it as the base
    // type. The cast gives callers the typed fields.
    return (MapHxToolKitBottomLocationLayoutBinding)bind(component, view, R.layout.map_hx_tool_kit_bottom_location_layout);
  }
}
