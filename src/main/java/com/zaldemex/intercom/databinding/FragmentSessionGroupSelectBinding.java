/*
 * Holds typed, non-null references to the bottom button, search field, two recycler lists, top bar
 * and member text of the fragment_session_group_select layout. The static inflate methods create
 * the layout and its binding, while bind wraps a root that has already been inflated. In both
 * cases ViewDataBinding creates the concrete subclass, which supplies the views to the protected
 * constructor. Overloads without a component argument fill in DataBindingUtil's default component
 * and forward.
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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentSessionGroupSelectBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnBottom;

  @NonNull
  public final FixedEditText etSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvSelectMember;

  /**
   * Parameters come in field-name order, not layout order. rvList and rvSearchList share a type,
   * so a caller that swaps them still compiles and casts without error.
   */
  protected FragmentSessionGroupSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnBottom, FixedEditText etSearch, RecyclerView rvList,
      RecyclerView rvSearchList, QMUITopBarLayout topbar, TextView tvSelectMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottom = btnBottom;
    this.etSearch = etSearch;
    this.rvList = rvList;
    this.rvSearchList = rvSearchList;
    this.topbar = topbar;
    this.tvSelectMember = tvSelectMember;
  }

  /**
   * With attachToRoot true the layout is added to root; a non-null root also provides the layout
   * parameters of the new root view.
   */
  @NonNull
  public static FragmentSessionGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component straight to inflateInternal together with the
   * fragment_session_group_select layout ID.
   */
  @Deprecated
  @NonNull
  public static FragmentSessionGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSessionGroupSelectBinding>inflateInternal(inflater, R.layout.fragment_session_group_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSessionGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSessionGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root is detached and has no parent layout parameters
    // until the caller adds it somewhere.
    return ViewDataBinding.<FragmentSessionGroupSelectBinding>inflateInternal(inflater, R.layout.fragment_session_group_select, null, false, component);
  }

  /**
   * The view has to be the root of a fragment_session_group_select layout; the library resolves
   * the binding by that layout ID.
   */
  public static FragmentSessionGroupSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSessionGroupSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSessionGroupSelectBinding)bind(component, view, R.layout.fragment_session_group_select);
  }
}
