/*
 * Gives typed access to the channel-setting screen layout: title views, channel number texts, a
 * TabLayout, a ViewPager, and an ImageView named fab. It also provides static factories to inflate
 * R.layout.activity_dolphin_channel_setting or bind to an existing root. Inflate calls go through
 * ViewDataBinding.inflateInternal, and bind calls go through ViewDataBinding.bind with the same
 * layout id. Overloads without a component use DataBindingUtil.getDefaultComponent(). In this
 * layout, the titleBar field is the root view itself, not a child view.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaldemex.intercom.R;

public abstract class ActivityDolphinChannelSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomChannelTypeText;

  @NonNull
  public final LinearLayout bottomTransparentLayout;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final ImageView fab;

  @NonNull
  public final TextView normalChannelNumber;

  @NonNull
  public final LinearLayout specialChannelLayout;

  @NonNull
  public final TextView specialRxChannelNumber;

  @NonNull
  public final TextView specialTxChannelNumber;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The concrete binding fills this from slot 0 of its bindings array, which is the layout root.
   * It is therefore the same view that the binding's root refers to.
   */
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView titleBarLeft;

  /**
   * Each of the twelve fields is assigned once from views already located by the subclass.
   * _localFieldCount is handed to ViewDataBinding for observable tracking.
   */
  protected ActivityDolphinChannelSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomChannelTypeText,
      LinearLayout bottomTransparentLayout, TextView channelName, ViewPager container,
      ImageView fab, TextView normalChannelNumber, LinearLayout specialChannelLayout,
      TextView specialRxChannelNumber, TextView specialTxChannelNumber, TabLayout tabLayout,
      LinearLayout titleBar, ImageView titleBarLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomChannelTypeText = bottomChannelTypeText;
    this.bottomTransparentLayout = bottomTransparentLayout;
    this.channelName = channelName;
    this.container = container;
    this.fab = fab;
    this.normalChannelNumber = normalChannelNumber;
    this.specialChannelLayout = specialChannelLayout;
    this.specialRxChannelNumber = specialRxChannelNumber;
    this.specialTxChannelNumber = specialTxChannelNumber;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.titleBarLeft = titleBarLeft;
  }

  /**
   * When attachToRoot is false, root lends only layout parameters. When it is true, the inflated
   * layout is added to root.
   */
  @NonNull
  public static ActivityDolphinChannelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDolphinChannelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDolphinChannelSettingBinding>inflateInternal(inflater, R.layout.activity_dolphin_channel_setting, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is unattached.
   */
  @NonNull
  public static ActivityDolphinChannelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDolphinChannelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDolphinChannelSettingBinding>inflateInternal(inflater, R.layout.activity_dolphin_channel_setting, null, false, component);
  }

  /**
   * The view should be the root of an activity_dolphin_channel_setting layout, since that layout
   * id is what the runtime matches against.
   */
  @NonNull
  public static ActivityDolphinChannelSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDolphinChannelSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDolphinChannelSettingBinding)bind(component, view, R.layout.activity_dolphin_channel_setting);
  }
}
