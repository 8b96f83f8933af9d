/*
 * Declares the typed handle for the member-in-group-select layout: four views held as public final
 * fields, filled once by a subclass constructor, plus static factories that either inflate the
 * layout or wrap a view that is already inflated. The shorter inflate and bind overloads pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take a component, and those hand the
 * layout id to ViewDataBinding. FragmentMemberInGroupSelectBindingImpl extends this class and
 * supplies the views.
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

public abstract class FragmentMemberInGroupSelectBinding extends ViewDataBinding {
  @NonNull
  public final FixedEditText etSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * _localFieldCount is how many observable fields the subclass watches. The view arguments come
   * from the subclass's slot array, already cast.
   */
  protected FragmentMemberInGroupSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FixedEditText etSearch, RecyclerView rvList, RecyclerView rvSearchList,
      QMUITopBarLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvList = rvList;
    this.rvSearchList = rvSearchList;
    this.topbar = topbar;
  }

  @NonNull
  public static FragmentMemberInGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberInGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned view is not
    // added to it.
    return ViewDataBinding.<FragmentMemberInGroupSelectBinding>inflateInternal(inflater, R.layout.fragment_member_in_group_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberInGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberInGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<FragmentMemberInGroupSelectBinding>inflateInternal(inflater, R.layout.fragment_member_in_group_select, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout instead of creating a new one.
   */
  public static FragmentMemberInGroupSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberInGroupSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMemberInGroupSelectBinding)bind(component, view, R.layout.fragment_member_in_group_select);
  }
}
