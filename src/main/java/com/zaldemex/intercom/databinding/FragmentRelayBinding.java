/*
 * Wraps the fragment_relay layout with typed references to a ProgressBar, a
 * RecyclerViewEmptySupport list and a TextView, and provides static inflate and bind factories for
 * it. Overloads without a component obtain DataBindingUtil's default component and forward to the
 * deprecated overloads, which pass the fixed layout id to ViewDataBinding. The concrete subclass
 * in this package supplies the views, so the fields are final and set only by the constructor.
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

public abstract class FragmentRelayBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerViewEmptySupport rvRelay;

  @NonNull
  public final TextView tvEmptyView;

  protected FragmentRelayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerViewEmptySupport rvRelay, TextView tvEmptyView) {
    // The subclass passes the views in parameter order (progressBar, rvRelay, tvEmptyView), not in
    // the order of their slot numbers.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvRelay = rvRelay;
    this.tvEmptyView = tvEmptyView;
  }

  @NonNull
  public static FragmentRelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRelayBinding>inflateInternal(inflater, R.layout.fragment_relay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and the caller must attach it.
    return ViewDataBinding.<FragmentRelayBinding>inflateInternal(inflater, R.layout.fragment_relay, null, false, component);
  }

  public static FragmentRelayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRelayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRelayBinding)bind(component, view, R.layout.fragment_relay);
  }
}
