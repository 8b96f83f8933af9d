/*
 * Typed view holder for the gateway detail fragment layout. It exposes the recycler list,
 * swipe-to-refresh container and top bar as public final fields, set once by a subclass. The
 * inflate overloads create the view tree from the layout resource, and the bind overloads attach
 * to an existing view. The overloads without a component pass the default binding component on to
 * the deprecated ones.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class FragmentMi3GwDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * The fields are final, so these view references stay fixed for the life of the binding. The
   * subclass supplies them from its mapped view slots.
   */
  protected FragmentMi3GwDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, SwipeRefreshLayout swipeLayout, QMUITopBarLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
    this.topbar = topbar;
  }

  @NonNull
  public static FragmentMi3GwDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMi3GwDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_mi3_gw_detail under root and attaches it only when attachToRoot is true.
    // Fragment containers normally pass false, because the fragment manager adds the view itself.
    return ViewDataBinding.<FragmentMi3GwDetailBinding>inflateInternal(inflater, R.layout.fragment_mi3_gw_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMi3GwDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMi3GwDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated tree stands alone until the caller attaches it.
    return ViewDataBinding.<FragmentMi3GwDetailBinding>inflateInternal(inflater, R.layout.fragment_mi3_gw_detail, null, false, component);
  }

  public static FragmentMi3GwDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMi3GwDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind is declared to return ViewDataBinding.
    return (FragmentMi3GwDetailBinding)bind(component, view, R.layout.fragment_mi3_gw_detail);
  }
}
