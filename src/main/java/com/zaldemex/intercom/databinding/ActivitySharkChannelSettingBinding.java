/*
 * Holds typed references to eighteen views of the activity_shark_channel_setting layout on top of
 * ViewDataBinding. The views include a ViewPager, a TabLayout, image views, linear layouts and
 * text views. Unlike the channel edit binding, it has no included binding field; every field is a
 * plain view. The static factories either inflate the layout or bind an existing view, each
 * through ViewDataBinding with this layout id, and the runtime supplies the concrete instance.
 * Overloads without a component argument fall back to DataBindingUtil's default component.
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

public abstract class ActivitySharkChannelSettingBinding extends ViewDataBinding {
  /**
   * All fields are final and assigned once in the constructor, so a binding's set of views never
   * changes after creation.
   */
  @NonNull
  public final LinearLayout bottomTransparentLayout;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView clickToEditChannel;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final ImageView fab;

  @NonNull
  public final TextView normalChannelNumber;

  @NonNull
  public final LinearLayout normalCssChannelLayout;

  @NonNull
  public final TextView normalRxCssValue;

  @NonNull
  public final TextView normalTxCssValue;

  @NonNull
  public final LinearLayout specialChannelLayout;

  @NonNull
  public final LinearLayout specialCssChannelLayout;

  @NonNull
  public final TextView specialRxChannelNumber;

  @NonNull
  public final TextView specialRxCssValue;

  @NonNull
  public final TextView specialTxChannelNumber;

  @NonNull
  public final TextView specialTxCssValue;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView titleBarLeft;

  /**
   * The parent receives the binding component, root and local field count before any field is set;
   * each view argument is then stored unchanged.
   */
  protected ActivitySharkChannelSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomTransparentLayout, TextView channelName,
      TextView clickToEditChannel, ViewPager container, ImageView fab,
      TextView normalChannelNumber, LinearLayout normalCssChannelLayout, TextView normalRxCssValue,
      TextView normalTxCssValue, LinearLayout specialChannelLayout,
      LinearLayout specialCssChannelLayout, TextView specialRxChannelNumber,
      TextView specialRxCssValue, TextView specialTxChannelNumber, TextView specialTxCssValue,
      TabLayout tabLayout, LinearLayout titleBar, ImageView titleBarLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTransparentLayout = bottomTransparentLayout;
    this.channelName = channelName;
    this.clickToEditChannel = clickToEditChannel;
    this.container = container;
    this.fab = fab;
    this.normalChannelNumber = normalChannelNumber;
    this.normalCssChannelLayout = normalCssChannelLayout;
    this.normalRxCssValue = normalRxCssValue;
    this.normalTxCssValue = normalTxCssValue;
    this.specialChannelLayout = specialChannelLayout;
    this.specialCssChannelLayout = specialCssChannelLayout;
    this.specialRxChannelNumber = specialRxChannelNumber;
    this.specialRxCssValue = specialRxCssValue;
    this.specialTxChannelNumber = specialTxChannelNumber;
    this.specialTxCssValue = specialTxCssValue;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.titleBarLeft = titleBarLeft;
  }

  @NonNull
  public static ActivitySharkChannelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharkChannelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_shark_channel_setting and returns the binding, typed by
    // the explicit type argument.
    return ViewDataBinding.<ActivitySharkChannelSettingBinding>inflateInternal(inflater, R.layout.activity_shark_channel_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySharkChannelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component, so the returned root
    // is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharkChannelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the tree is inflated on its own with the given component.
    return ViewDataBinding.<ActivitySharkChannelSettingBinding>inflateInternal(inflater, R.layout.activity_shark_channel_setting, null, false, component);
  }

  public static ActivitySharkChannelSettingBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySharkChannelSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the base bind returns for this layout id.
    return (ActivitySharkChannelSettingBinding) bind(component, view, R.layout.activity_shark_channel_setting);
  }
}
