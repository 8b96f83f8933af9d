/*
 * Declares the typed entry point for the channel_list_every_type data-binding layout, exposing its
 * tab strip, top bar and ViewPager2 as public fields. The class is abstract, and the concrete
 * instance comes from the data-binding library through inflateInternal or bind, keyed by the
 * layout resource id. The non-deprecated overloads fill in DataBindingUtil's default component and
 * delegate to the deprecated ones that accept a component explicitly.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class ChannelListEveryTypeBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called by the concrete subclass with the views it mapped from the inflated tree;
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected ChannelListEveryTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, QMUITopBarLayout topBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ChannelListEveryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers that do not pass one get the globally configured
    // binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  
  @NonNull
  @Deprecated
  public static ChannelListEveryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and resolves the concrete binding registered for
    // R.layout.channel_list_every_type; the cast is implied by the type argument.
    return ViewDataBinding.<ChannelListEveryTypeBinding>inflateInternal(inflater, R.layout.channel_list_every_type, root, attachToRoot, component);
  }

  @NonNull
  public static ChannelListEveryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  
  @NonNull
  @Deprecated
  public static ChannelListEveryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ChannelListEveryTypeBinding>inflateInternal(inflater, R.layout.channel_list_every_type, null, false, component);
  }

  @NonNull
  public static ChannelListEveryTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  public static ChannelListEveryTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by this layout id; the cast assumes the view was
    // inflated from channel_list_every_type.
    return (ChannelListEveryTypeBinding)bind(component, view, R.layout.channel_list_every_type);
  }
}
