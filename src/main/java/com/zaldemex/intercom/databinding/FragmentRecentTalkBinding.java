/*
 * Declares final handles for the views of the fragment_recent_talk layout, among them the root
 * LinearLayout, a RecyclerView, a top bar and a switch. FragmentRecentTalkBindingImpl looks these
 * views up and passes them to the protected constructor, so each field is filled once. Static
 * inflate overloads create the layout through ViewDataBinding.inflateInternal, and bind wraps a
 * view already inflated from it. Variants without a component use DataBindingUtil's default
 * component.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.view.SwitchButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class FragmentRecentTalkBinding extends ViewDataBinding {
  @NonNull
  public final TextView curTalkStatus;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final RelativeLayout voicePrompt;

  @NonNull
  public final SwitchButton voicePromptCheckBox;

  protected FragmentRecentTalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView curTalkStatus, LinearLayout rootLayout, RecyclerView rvList,
      QMUITopBarLayout topbar, RelativeLayout voicePrompt, SwitchButton voicePromptCheckBox) {
    // _localFieldCount is the number of observable fields the binding tracks. The subclass shown
    // in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.curTalkStatus = curTalkStatus;
    this.rootLayout = rootLayout;
    this.rvList = rvList;
    this.topbar = topbar;
    this.voicePrompt = voicePrompt;
    this.voicePromptCheckBox = voicePromptCheckBox;
  }

  @NonNull
  public static FragmentRecentTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecentTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the view gets root's layout params without
    // being added to it. This suits a fragment that returns the view for its host to attach.
    return ViewDataBinding.<FragmentRecentTalkBinding>inflateInternal(inflater, R.layout.fragment_recent_talk, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecentTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecentTalkBinding>inflateInternal(inflater, R.layout.fragment_recent_talk, null, false, component);
  }

  public static FragmentRecentTalkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecentTalkBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_recent_talk. The cast narrows
    // the superclass result to this type.
    return (FragmentRecentTalkBinding)bind(component, view, R.layout.fragment_recent_talk);
  }
}
