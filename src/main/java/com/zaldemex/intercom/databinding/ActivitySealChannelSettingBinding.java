/*
 * Declares the typed view references for the channel setting screen: a title bar row with its left
 * image, a tab strip with a ViewPager, a channel name label with an edit prompt, and two groups of
 * number and value labels. The class is abstract, and a subclass assigns these final fields once
 * through the protected constructor. The inflate and bind overloads hand the layout id
 * activity_seal_channel_setting to ViewDataBinding, which returns the concrete binding for that
 * layout. The overloads without a component fall back to DataBindingUtil's default component.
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

public abstract class ActivitySealChannelSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomTransparentLayout;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView clickToEditChannel;

  /**
   * A ViewPager, so its pages come from whatever adapter is set on it rather than from this
   * binding.
   */
  @NonNull
  public final ViewPager container;

  @NonNull
  public final ImageView fab;

  @NonNull
  public final TextView normalChannelNumber;

  /**
   * The normal group has one channel number label, with its receive and transmit values in this
   * layout.
   */
  @NonNull
  public final LinearLayout normalCssChannelLayout;

  @NonNull
  public final TextView normalRxCssValue;

  @NonNull
  public final TextView normalTxCssValue;

  /**
   * The special group has separate receive and transmit channel numbers and a separate receive and
   * transmit value layout.
   */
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

  /**
   * A material TabLayout that sits beside the ViewPager container.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * The title bar here is a plain LinearLayout with a left ImageView, not an included
   * TitleBarLayoutBinding, so this binding has no child binding.
   */
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView titleBarLeft;

  /**
   * Parameters follow the field order, and a subclass must pass the views in that order.
   * _localFieldCount goes to ViewDataBinding to size the fields it observes.
   */
  protected ActivitySealChannelSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomTransparentLayout, TextView channelName,
      TextView clickToEditChannel, ViewPager container, ImageView fab, TextView normalChannelNumber,
      LinearLayout normalCssChannelLayout, TextView normalRxCssValue, TextView normalTxCssValue,
      LinearLayout specialChannelLayout, LinearLayout specialCssChannelLayout,
      TextView specialRxChannelNumber, TextView specialRxCssValue, TextView specialTxChannelNumber,
      TextView specialTxCssValue, TabLayout tabLayout, LinearLayout titleBar,
      ImageView titleBarLeft) {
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
  public static ActivitySealChannelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the deprecated overload with the same arguments.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySealChannelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching only when attachToRoot is true,
    // and returns its binding cast to this type.
    return ViewDataBinding.<ActivitySealChannelSettingBinding>inflateInternal(inflater, R.layout.activity_seal_channel_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySealChannelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySealChannelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield an unattached root without parent-based layout params.
    return ViewDataBinding.<ActivitySealChannelSettingBinding>inflateInternal(inflater, R.layout.activity_seal_channel_setting, null, false, component);
  }

  @NonNull
  public static ActivitySealChannelSettingBinding bind(@NonNull View view) {
    // Binds an already inflated view by using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySealChannelSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding registered for this layout id, and the
    // result is cast to this class.
    return (ActivitySealChannelSettingBinding)bind(component, view, R.layout.activity_seal_channel_setting);
  }
}
