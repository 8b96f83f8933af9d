/*
 * Holds typed, non-null references to the cancel button, search field, ID text and top bar of the
 * fragment_search_friend layout. An instance comes from inflate, which inflates that layout, or
 * from bind, which wraps a view already inflated from it. Both go through ViewDataBinding, which
 * builds the concrete subclass and passes the found views into the protected constructor.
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

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.FixedEditText;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class FragmentSearchFriendBinding extends ViewDataBinding {
  @NonNull
  public final QMUIButton btnCancel;

  @NonNull
  public final FixedEditText etSearch;

  @NonNull
  public final TextView myId;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * Each view is assigned once here and never replaced, so a reference stays valid for the whole
   * life of the binding.
   */
  protected FragmentSearchFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIButton btnCancel, FixedEditText etSearch, TextView myId, QMUITopBarLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.etSearch = etSearch;
    this.myId = myId;
    this.topbar = topbar;
  }

  /**
   * With attachToRoot true the new layout is added to root; a non-null root also supplies the
   * layout parameters of the inflated root view.
   */
  @NonNull
  public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to the library unchanged; the overloads without it arrive here with
   * DataBindingUtil's default component.
   */
  @Deprecated
  @NonNull
  public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchFriendBinding>inflateInternal(inflater, R.layout.fragment_search_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentSearchFriendBinding>inflateInternal(inflater, R.layout.fragment_search_friend, null, false, component);
  }

  /**
   * The view must be the root of a fragment_search_friend layout, because the lookup is keyed by
   * that layout ID.
   */
  public static FragmentSearchFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchFriendBinding)bind(component, view, R.layout.fragment_search_friend);
  }
}
