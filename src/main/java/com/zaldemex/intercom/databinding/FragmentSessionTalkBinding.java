/*
 * Holds typed, non-null references to the play icon, hold-to-speak container, top member list, top
 * bar and audio text of the fragment_session_talk layout. inflate creates the layout and returns
 * its binding, while bind attaches to an already inflated root. Both are resolved through
 * ViewDataBinding, which builds the concrete subclass and passes in the views it found. Every
 * overload without a component reduces to one with DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class FragmentSessionTalkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final LinearLayout llHoldOnToSpeak;

  @NonNull
  public final RecyclerView rvTopMemberList;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvAudioContent;

  /**
   * Views are stored once in final fields, so they cannot be replaced after construction.
   */
  protected FragmentSessionTalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAudioPlay, LinearLayout llHoldOnToSpeak, RecyclerView rvTopMemberList,
      QMUITopBarLayout topbar, TextView tvAudioContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAudioPlay = ivAudioPlay;
    this.llHoldOnToSpeak = llHoldOnToSpeak;
    this.rvTopMemberList = rvTopMemberList;
    this.topbar = topbar;
    this.tvAudioContent = tvAudioContent;
  }

  /**
   * With attachToRoot true the layout is added to root. A non-null root also determines the layout
   * parameters of the inflated root view.
   */
  @NonNull
  public static FragmentSessionTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is forwarded unchanged along with the fragment_session_talk layout ID.
   */
  @Deprecated
  @NonNull
  public static FragmentSessionTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSessionTalkBinding>inflateInternal(inflater, R.layout.fragment_session_talk, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSessionTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSessionTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root unattached and without parent layout parameters.
    return ViewDataBinding.<FragmentSessionTalkBinding>inflateInternal(inflater, R.layout.fragment_session_talk, null, false, component);
  }

  /**
   * The view must be the root of a fragment_session_talk layout, because the lookup uses that
   * layout ID.
   */
  public static FragmentSessionTalkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSessionTalkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSessionTalkBinding)bind(component, view, R.layout.fragment_session_talk);
  }
}
