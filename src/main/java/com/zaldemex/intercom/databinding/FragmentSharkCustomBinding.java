/*
 * Holds typed, non-null references to the progress bar, the RecyclerViewEmptySupport list and the
 * empty-state container of the fragment_shark_custom layout. inflate creates that layout with its
 * binding, while bind wraps a root that already exists. ViewDataBinding supplies the concrete
 * subclass and passes the found views into the protected constructor. Overloads without a
 * component argument forward with DataBindingUtil's default component.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.RecyclerViewEmptySupport;

public abstract class FragmentSharkCustomBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerViewEmptySupport rvShark;

  @NonNull
  public final LinearLayout tvEmptyView;

  /**
   * Each view is stored once in a final field, so the references stay fixed for the binding's
   * lifetime.
   */
  protected FragmentSharkCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerViewEmptySupport rvShark, LinearLayout tvEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvShark = rvShark;
    this.tvEmptyView = tvEmptyView;
  }

  /**
   * With attachToRoot true the layout is added to root. A non-null root also provides layout
   * parameters for the inflated root view.
   */
  @NonNull
  public static FragmentSharkCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSharkCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSharkCustomBinding>inflateInternal(inflater, R.layout.fragment_shark_custom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSharkCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSharkCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given parent layout parameters.
    return ViewDataBinding.<FragmentSharkCustomBinding>inflateInternal(inflater, R.layout.fragment_shark_custom, null, false, component);
  }

  /**
   * The view must be the root of a fragment_shark_custom layout, because the library looks up the
   * binding by that layout ID.
   */
  public static FragmentSharkCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSharkCustomBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSharkCustomBinding)bind(component, view, R.layout.fragment_shark_custom);
  }
}
