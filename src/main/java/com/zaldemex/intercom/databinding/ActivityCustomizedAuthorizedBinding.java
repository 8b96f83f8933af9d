/*
 * Gives typed access to the customized-authorized screen layout, which consists of a QMUI top bar
 * and a FrameLayout container. It also offers static factories that inflate that layout or attach
 * to an already inflated root. Every path passes R.layout.activity_customized_authorized to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. When the caller gives no component,
 * DataBindingUtil.getDefaultComponent() is used.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class ActivityCustomizedAuthorizedBinding extends ViewDataBinding {
  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final FrameLayout webContainer;

  /**
   * Both fields are assigned once from views the subclass found, so they stay fixed for the
   * binding's lifetime.
   */
  protected ActivityCustomizedAuthorizedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUITopBarLayout topBar, FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.webContainer = webContainer;
  }

  /**
   * With attachToRoot false, root only provides layout parameters, and the caller must add the
   * returned root view to a container.
   */
  @NonNull
  public static ActivityCustomizedAuthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomizedAuthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomizedAuthorizedBinding>inflateInternal(inflater, R.layout.activity_customized_authorized, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so the result is unattached and has no parent layout parameters.
   */
  @NonNull
  public static ActivityCustomizedAuthorizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomizedAuthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomizedAuthorizedBinding>inflateInternal(inflater, R.layout.activity_customized_authorized, null, false, component);
  }

  /**
   * Expects the root view of an activity_customized_authorized layout. The layout id lets the
   * runtime pick the matching binding.
   */
  @NonNull
  public static ActivityCustomizedAuthorizedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomizedAuthorizedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCustomizedAuthorizedBinding)bind(component, view, R.layout.activity_customized_authorized);
  }
}
