/*
 * Typed view holder for the remote-list fragment layout, whose only exposed view is a recycler
 * view held in a public final field set by a subclass. The inflate overloads build the view tree
 * from the layout resource, and the bind overloads attach to a view already inflated. Each
 * overload without a component argument fetches the default binding component and hands off to its
 * deprecated counterpart.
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

public abstract class FragmentMi3RemoteListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView remoteList;

  /**
   * remoteList is the single view reference, passed in by the subclass from its mapped view slots.
   */
  protected FragmentMi3RemoteListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView remoteList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remoteList = remoteList;
  }

  @NonNull
  public static FragmentMi3RemoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMi3RemoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMi3RemoteListBinding>inflateInternal(inflater, R.layout.fragment_mi3_remote_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMi3RemoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMi3RemoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<FragmentMi3RemoteListBinding>inflateInternal(inflater, R.layout.fragment_mi3_remote_list, null, false, component);
  }

  public static FragmentMi3RemoteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMi3RemoteListBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type because the shared base bind returns ViewDataBinding.
    return (FragmentMi3RemoteListBinding)bind(component, view, R.layout.fragment_mi3_remote_list);
  }
}
