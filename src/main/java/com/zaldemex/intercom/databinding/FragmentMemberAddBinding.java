/*
 * Declares typed handles for the fragment_member_add layout, which are a search field, a quick
 * index bar, two recycler views, a top bar and a text view. Unlike the other bindings here it
 * declares no variable, so it has no setter or getter and only exposes views. Instances come from
 * the static inflate and bind methods, which resolve fragment_member_add and return the binding
 * the runtime builds for it.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.FixedEditText;
import com.zaldemex.intercom.ui.widget.view.QuickIndexBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class FragmentMemberAddBinding extends ViewDataBinding {
  @NonNull
  public final FixedEditText etSearch;

  @NonNull
  public final QuickIndexBar qibRightIndexBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvCenterIndex;

  /**
   * Each parameter is stored in the public final field of the same name, so a subclass must pass
   * views in exactly this order.
   */
  protected FragmentMemberAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedEditText etSearch, QuickIndexBar qibRightIndexBar, RecyclerView rvList,
      RecyclerView rvSearchList, QMUITopBarLayout topbar, TextView tvCenterIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.qibRightIndexBar = qibRightIndexBar;
    this.rvList = rvList;
    this.rvSearchList = rvSearchList;
    this.topbar = topbar;
    this.tvCenterIndex = tvCenterIndex;
  }

  @NonNull
  public static FragmentMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberAddBinding>inflateInternal(inflater, R.layout.fragment_member_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view takes no layout parameters from a container.
    return ViewDataBinding.<FragmentMemberAddBinding>inflateInternal(inflater, R.layout.fragment_member_add, null, false, component);
  }

  public static FragmentMemberAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_member_add.
    return (FragmentMemberAddBinding)bind(component, view, R.layout.fragment_member_add);
  }
}
