/*
 * Declares the typed handle for the MI3 custom channel list layout, holding its add-channel button
 * and RecyclerView as public final fields set once by a subclass constructor. It binds no
 * variables, so it only carries views. The static inflate overloads create a new view tree from
 * R.layout.fragment_mi3_custom_list, while the bind overloads wrap a view already inflated from
 * it. The overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentMi3CustomListBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnAddChannel;

  @NonNull
  public final RecyclerView customList;

  /**
   * The views arrive already cast by the concrete subclass. _localFieldCount is how many
   * observable fields that subclass watches.
   */
  protected FragmentMi3CustomListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnAddChannel, RecyclerView customList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddChannel = btnAddChannel;
    this.customList = customList;
  }

  @NonNull
  public static FragmentMi3CustomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMi3CustomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMi3CustomListBinding>inflateInternal(inflater, R.layout.fragment_mi3_custom_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMi3CustomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMi3CustomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view without parent layout
    // parameters.
    return ViewDataBinding.<FragmentMi3CustomListBinding>inflateInternal(inflater, R.layout.fragment_mi3_custom_list, null, false, component);
  }

  public static FragmentMi3CustomListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMi3CustomListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMi3CustomListBinding)bind(component, view, R.layout.fragment_mi3_custom_list);
  }
}
