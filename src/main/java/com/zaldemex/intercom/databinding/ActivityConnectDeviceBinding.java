/*
 * Gives typed access to the views of the connect-device screen layout as final fields, and
 * supplies static factories that either inflate that layout or attach to a view already inflated
 * from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_connect_device. The bind overloads go through ViewDataBinding.bind with the
 * same layout id. This lets the data binding runtime build the concrete binding for that layout
 * and fill the fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class ActivityConnectDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceConnectCircle;

  @NonNull
  public final RelativeLayout deviceConnectContainer;

  @NonNull
  public final LinearLayout deviceConnectControl;

  @NonNull
  public final TextView deviceConnectControlText;

  @NonNull
  public final ListView deviceConnectList;

  @NonNull
  public final TextView deviceConnectTip;

  @NonNull
  public final LinearLayout deviceConnectTipContainer;

  @NonNull
  public final TextView deviceConnectTitle;

  @NonNull
  public final LottieAnimationView laConnecting;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Each field is set exactly once here, from views the subclass has already located, so a
   * binding's view references never change after construction. _localFieldCount goes straight to
   * ViewDataBinding, which uses it for observable tracking.
   */
  protected ActivityConnectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deviceConnectCircle, RelativeLayout deviceConnectContainer,
      LinearLayout deviceConnectControl, TextView deviceConnectControlText,
      ListView deviceConnectList, TextView deviceConnectTip,
      LinearLayout deviceConnectTipContainer, TextView deviceConnectTitle,
      LottieAnimationView laConnecting, QMUITopBarLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceConnectCircle = deviceConnectCircle;
    this.deviceConnectContainer = deviceConnectContainer;
    this.deviceConnectControl = deviceConnectControl;
    this.deviceConnectControlText = deviceConnectControlText;
    this.deviceConnectList = deviceConnectList;
    this.deviceConnectTip = deviceConnectTip;
    this.deviceConnectTipContainer = deviceConnectTipContainer;
    this.deviceConnectTitle = deviceConnectTitle;
    this.laConnecting = laConnecting;
    this.topBar = topBar;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters and the view comes back unattached.
   */
  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a caller-supplied component. The no-component overloads reach the same inflateInternal
   * path with the default component instead.
   */
  @NonNull
  @Deprecated
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectDeviceBinding>inflateInternal(inflater, R.layout.activity_connect_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view has no parent layout
   * parameters until someone adds it to a container.
   */
  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectDeviceBinding>inflateInternal(inflater, R.layout.activity_connect_device, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_connect_device layout. The layout
   * id passed along lets the runtime create the matching binding for it.
   */
  @NonNull
  public static ActivityConnectDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityConnectDeviceBinding)bind(component, view, R.layout.activity_connect_device);
  }
}
