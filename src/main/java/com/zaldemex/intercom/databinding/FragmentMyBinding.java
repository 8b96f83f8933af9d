/*
 * Declares the view fields of the fragment_my layout and the static entry points that inflate or
 * bind that layout. Each inflate or bind call hands the layout id to the data-binding runtime,
 * which builds the concrete subclass and passes the located views to the protected constructor.
 * The fields are final and set once there, so callers reach the title bar, user info area and
 * setting rows directly without findViewById.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.view.FyTextView;
import com.zaldemex.library.widget.view.ItemView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final ItemView appSetting;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ItemView settingMapDownload;

  @NonNull
  public final ItemView settingMoreAboutDevice;

  @NonNull
  public final ItemView settingMoreQuestionFeedback;

  @NonNull
  public final ItemView settingProductInstructions;

  @NonNull
  public final ItemView settingUseHelp;

  @NonNull
  public final LinearLayout settingUserInfo;

  @NonNull
  public final FyTextView settingUserNameText;

  @NonNull
  public final QMUIRadiusImageView settingUserPortrait;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final FyTextView topbarTitle;

  /**
   * Views arrive from the concrete subclass in this parameter order; the local field count is
   * forwarded to ViewDataBinding unchanged.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemView appSetting, LinearLayout rootLayout, ItemView settingMapDownload,
      ItemView settingMoreAboutDevice, ItemView settingMoreQuestionFeedback,
      ItemView settingProductInstructions, ItemView settingUseHelp, LinearLayout settingUserInfo,
      FyTextView settingUserNameText, QMUIRadiusImageView settingUserPortrait,
      LinearLayout titleBar, FyTextView topbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appSetting = appSetting;
    this.rootLayout = rootLayout;
    this.settingMapDownload = settingMapDownload;
    this.settingMoreAboutDevice = settingMoreAboutDevice;
    this.settingMoreQuestionFeedback = settingMoreQuestionFeedback;
    this.settingProductInstructions = settingProductInstructions;
    this.settingUseHelp = settingUseHelp;
    this.settingUserInfo = settingUserInfo;
    this.settingUserNameText = settingUserNameText;
    this.settingUserPortrait = settingUserPortrait;
    this.titleBar = titleBar;
    this.topbarTitle = topbarTitle;
  }

  /**
   * Uses the process-wide default DataBindingComponent; attachToRoot decides whether the inflated
   * view is added to root.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_my and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the view is created detached.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_my layout; the default component is
   * used.
   */
  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime maps R.layout.fragment_my to a subclass of this type.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
