/*
 * Data binding for the fragment_voice_setting layout. It exposes three ItemView rows and a top
 * bar, and carries one bindable variable, a LiteSettingVoiceFragment.HandleListener. The concrete
 * subclass implements setHandler. getHandler returns the protected mHandler field, which is null
 * until something assigns it. Instances come from the inflate and bind methods, which pass the
 * layout id to ViewDataBinding and use DataBindingUtil's default component when none is given.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.lite.fragment.LiteSettingVoiceFragment;
import com.zaldemex.library.widget.view.ItemView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class FragmentVoiceSettingBinding extends ViewDataBinding {
  /**
   * Protected so the concrete subclass can assign it; getHandler returns it as it is.
   */
  @Bindable
  protected LiteSettingVoiceFragment.HandleListener mHandler;

  @NonNull
  public final ItemView itemKeyBeep;

  @NonNull
  public final ItemView itemStartupBeep;

  @NonNull
  public final ItemView itemVoice;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * The views are found by the subclass and passed in, and this constructor only stores them.
   */
  protected FragmentVoiceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemView itemKeyBeep, ItemView itemStartupBeep, ItemView itemVoice,
      QMUITopBarLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemKeyBeep = itemKeyBeep;
    this.itemStartupBeep = itemStartupBeep;
    this.itemVoice = itemVoice;
    this.topBar = topBar;
  }

  /**
   * Implemented by the concrete subclass for this layout; the parameter accepts null.
   */
  public abstract void setHandler(@Nullable LiteSettingVoiceFragment.HandleListener handler);

  @Nullable
  public LiteSettingVoiceFragment.HandleListener getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot are forwarded to inflateInternal, and attaching needs a non-null root.
    return ViewDataBinding.<FragmentVoiceSettingBinding>inflateInternal(inflater, R.layout.fragment_voice_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree has no parent and is not attached, so the caller must add getRoot to a container.
    return ViewDataBinding.<FragmentVoiceSettingBinding>inflateInternal(inflater, R.layout.fragment_voice_setting, null, false, component);
  }

  public static FragmentVoiceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent.
   */
  @Deprecated
  public static FragmentVoiceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a fragment_voice_setting tree that is already inflated. The cast assumes the binding
    // created for that layout id is of this type.
    return (FragmentVoiceSettingBinding)bind(component, view, R.layout.fragment_voice_setting);
  }
}
