/*
 * Declares the permission-request screen's binding: four views held as final fields and a bindable
 * click-handler property whose setter a subclass supplies. Each static inflate or bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_permission_request.
 * Overloads without a component argument use DataBindingUtil's default component.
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

import com.zaldemex.intercom.PermissionRequestActivity;
import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.view.FyTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityPermissionRequestBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnAgree;

  @NonNull
  public final QMUIRoundButton btnExit;

  @NonNull
  public final LinearLayout layoutActionButton;

  @NonNull
  public final FyTextView permissionInfo;

  /**
   * Read through getOnHandlerClick and written only by the subclass setter.
   * ActivityPermissionRequestBindingImpl's setter also flags the binding dirty so the buttons get
   * rewired.
   */
  @Bindable
  protected PermissionRequestActivity.HandleListener mOnHandlerClick;

  protected ActivityPermissionRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnAgree, QMUIRoundButton btnExit,
      LinearLayout layoutActionButton, FyTextView permissionInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnExit = btnExit;
    this.layoutActionButton = layoutActionButton;
    this.permissionInfo = permissionInfo;
  }

  /**
   * A null handler is allowed. In ActivityPermissionRequestBindingImpl it removes the click
   * listeners from both buttons on the next pass.
   */
  public abstract void setOnHandlerClick(@Nullable PermissionRequestActivity.HandleListener onHandlerClick);

  @Nullable
  public PermissionRequestActivity.HandleListener getOnHandlerClick() {
    return mOnHandlerClick;
  }

  @NonNull
  public static ActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so with true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionRequestBinding>inflateInternal(inflater, R.layout.activity_permission_request, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ActivityPermissionRequestBinding>inflateInternal(inflater, R.layout.activity_permission_request, null, false, component);
  }

  public static ActivityPermissionRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding returned for R.layout.activity_permission_request being of
    // this type.
    return (ActivityPermissionRequestBinding)bind(component, view, R.layout.activity_permission_request);
  }
}
