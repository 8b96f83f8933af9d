/*
 * Declares the views of the fragment_user_info layout that carry ids as public fields of a data
 * binding. Static inflate and bind methods delegate to ViewDataBinding, which creates the concrete
 * subclass for this layout. Overloads without a component argument pass DataBindingUtil's default
 * component. No binding variables are declared here, so callers use the binding only to reach the
 * views.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnBottom1;

  @NonNull
  public final QMUIRoundButton btnBottom2;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivIsDevice;

  @NonNull
  public final QMUILinearLayout topBg;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  /**
   * Only subclasses construct this class. They pass the views already found in the inflated tree
   * together with the count of observed fields, which goes to ViewDataBinding unchanged.
   */
  protected FragmentUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnBottom1, QMUIRoundButton btnBottom2, QMUIRadiusImageView ivAvatar,
      ImageView ivIsDevice, QMUILinearLayout topBg, QMUITopBarLayout topbar, TextView tvId,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottom1 = btnBottom1;
    this.btnBottom2 = btnBottom2;
    this.ivAvatar = ivAvatar;
    this.ivIsDevice = ivIsDevice;
    this.topBg = topBg;
    this.topbar = topbar;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component lets a DataBindingComponent that was set app-wide through
    // DataBindingUtil apply to this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent.
   */
  @Deprecated
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step. attachToRoot is forwarded, so
    // when it is true the new tree is added to root.
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, root, attachToRoot, component);
  }

  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent.
   */
  @Deprecated
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add getRoot to a container
    // itself.
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, null, false, component);
  }

  public static FragmentUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent.
   */
  @Deprecated
  public static FragmentUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_user_info layout. The cast assumes the
    // binding created for that layout id is of this type.
    return (FragmentUserInfoBinding)bind(component, view, R.layout.fragment_user_info);
  }
}
