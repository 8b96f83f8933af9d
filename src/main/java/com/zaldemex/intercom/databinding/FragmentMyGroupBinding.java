/*
 * Declares the view fields of the fragment_my_group layout, a search field, two lists and a top
 * bar, plus the static inflate and bind helpers. Every helper passes R.layout.fragment_my_group to
 * the data-binding runtime, which builds the concrete subclass and fills these final fields once
 * through the protected constructor.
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

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.FixedEditText;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class FragmentMyGroupBinding extends ViewDataBinding {
  @NonNull
  public final FixedEditText etSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * The concrete subclass supplies each view in this order; the parent receives only the
   * component, root and field count.
   */
  protected FragmentMyGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedEditText etSearch, RecyclerView rvList, RecyclerView rvSearchList,
      QMUITopBarLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvList = rvList;
    this.rvSearchList = rvSearchList;
    this.topbar = topbar;
  }

  @NonNull
  public static FragmentMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot controls whether the new view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding typed as this class.
    return ViewDataBinding.<FragmentMyGroupBinding>inflateInternal(inflater, R.layout.fragment_my_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a detached view tree.
    return ViewDataBinding.<FragmentMyGroupBinding>inflateInternal(inflater, R.layout.fragment_my_group, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_my_group layout.
   */
  public static FragmentMyGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping this layout id to a subclass of this type.
    return (FragmentMyGroupBinding)bind(component, view, R.layout.fragment_my_group);
  }
}
