/*
 * Declares typed handles for the fragment_location_permission layout, which are two round buttons,
 * the row holding them and a text view, plus the click handler variable. The static inflate and
 * bind methods resolve that layout and return the binding the runtime builds, which in this
 * document is FragmentLocationPermissionBindingImpl. That subclass fills the fields through the
 * protected constructor and implements setOnHandlerClick.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.fragment.LocationPermissionActivity;
import com.zaldemex.library.widget.view.FyTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentLocationPermissionBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnAgree;

  @NonNull
  public final QMUIRoundButton btnExit;

  @NonNull
  public final LinearLayout layoutActionButton;

  @NonNull
  public final FyTextView permissionInfo;

  /**
   * Read by getOnHandlerClick and by the subclass when it wires btnAgree and btnExit; it is null
   * until set.
   */
  @Bindable
  protected LocationPermissionActivity.HandleListener mOnHandlerClick;

  protected FragmentLocationPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnAgree, QMUIRoundButton btnExit,
      LinearLayout layoutActionButton, FyTextView permissionInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnExit = btnExit;
    this.layoutActionButton = layoutActionButton;
    this.permissionInfo = permissionInfo;
  }

  /**
   * Implementations store the handler and schedule a rebind; passing null clears the click
   * listeners on both buttons.
   */
  public abstract void setOnHandlerClick(
      @Nullable LocationPermissionActivity.HandleListener onHandlerClick);

  @Nullable
  public LocationPermissionActivity.HandleListener getOnHandlerClick() {
    return mOnHandlerClick;
  }

  @NonNull
  public static FragmentLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. With attachToRoot false, adding the root view
    // is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocationPermissionBinding>inflateInternal(inflater, R.layout.fragment_location_permission, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container until
    // the caller attaches it.
    return ViewDataBinding.<FragmentLocationPermissionBinding>inflateInternal(inflater, R.layout.fragment_location_permission, null, false, component);
  }

  public static FragmentLocationPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of fragment_location_permission.
    return (FragmentLocationPermissionBinding)bind(component, view, R.layout.fragment_location_permission);
  }
}
