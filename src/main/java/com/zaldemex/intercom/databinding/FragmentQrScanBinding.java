/*
 * Gives typed access to three views of the fragment_qr_scan layout, a FrameLayout, an ImageView
 * and a QMUI top bar. Instances are built either by inflating that layout or by binding an
 * existing view of it. Each inflate or bind overload without a component fetches DataBindingUtil's
 * default component and forwards to its deprecated twin. That twin passes the fixed layout id to
 * ViewDataBinding. Callers only see this abstract type, and the concrete instance comes from the
 * superclass helpers.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class FragmentQrScanBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final ImageView scanArea;

  @NonNull
  public final QMUITopBarLayout topbar;

  protected FragmentQrScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rim, ImageView scanArea, QMUITopBarLayout topbar) {
    // The superclass keeps the component and root. The three views arrive already looked up, so
    // the fields are set once here and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.rim = rim;
    this.scanArea = scanArea;
    this.topbar = topbar;
  }

  @NonNull
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQrScanBinding>inflateInternal(inflater, R.layout.fragment_qr_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated detached and without any parent layout
    // params.
    return ViewDataBinding.<FragmentQrScanBinding>inflateInternal(inflater, R.layout.fragment_qr_scan, null, false, component);
  }

  public static FragmentQrScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQrScanBinding)bind(component, view, R.layout.fragment_qr_scan);
  }
}
