/*
 * Provides typed access to the ProgressBar, RecyclerViewEmptySupport list and TextView of the
 * fragment_seal_custom layout. Static factories either inflate the layout or bind an existing view
 * of it. The overloads that take no component pass DataBindingUtil's default component to the
 * deprecated ones. Those name the fixed layout id when calling ViewDataBinding, so every factory
 * yields a binding for this one layout.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.RecyclerViewEmptySupport;

public abstract class FragmentSealCustomBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerViewEmptySupport rvSeal;

  @NonNull
  public final TextView tvEmptyView;

  protected FragmentSealCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerViewEmptySupport rvSeal, TextView tvEmptyView) {
    // The superclass records the component, the root and the number of observed fields before the
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvSeal = rvSeal;
    this.tvEmptyView = tvEmptyView;
  }

  @NonNull
  public static FragmentSealCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSealCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, the view takes root's layout params, and it is added to root only if
    // attachToRoot is true.
    return ViewDataBinding.<FragmentSealCustomBinding>inflateInternal(inflater, R.layout.fragment_seal_custom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSealCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSealCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSealCustomBinding>inflateInternal(inflater, R.layout.fragment_seal_custom, null, false, component);
  }

  public static FragmentSealCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSealCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of fragment_seal_custom. The cast narrows the superclass result
    // to this type.
    return (FragmentSealCustomBinding)bind(component, view, R.layout.fragment_seal_custom);
  }
}
