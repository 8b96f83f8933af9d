/*
 * Declares the typed holder for the six views of the title_bar_layout layout under the data
 * binding library: a LinearLayout title bar with left and right images, a title, a confirm text
 * and a bottom line. Each inflate and bind overload uses either the default binding component or
 * one passed in, and goes into ViewDataBinding's inflateInternal or bind, which create the
 * concrete subclass. That subclass fills these final fields through the protected constructor.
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

import com.zaldemex.intercom.R;

public abstract class TitleBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final View titleBarBottomLine;

  @NonNull
  public final TextView titleBarConfirm;

  @NonNull
  public final ImageView titleBarLeft;

  @NonNull
  public final ImageView titleBarRight;

  @NonNull
  public final TextView titleBarTitle;

  /**
   * Subclasses pass the views they matched from the layout; _localFieldCount tells the base class
   * how many observable fields it tracks.
   */
  protected TitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayout titleBar, @NonNull View titleBarBottomLine,
      @NonNull TextView titleBarConfirm, @NonNull ImageView titleBarLeft,
      @NonNull ImageView titleBarRight, @NonNull TextView titleBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.titleBarBottomLine = titleBarBottomLine;
    this.titleBarConfirm = titleBarConfirm;
    this.titleBarLeft = titleBarLeft;
    this.titleBarRight = titleBarRight;
    this.titleBarTitle = titleBarTitle;
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component set through DataBindingUtil.setDefaultComponent
    // applies to every binding made this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one call; the layout id is what selects the concrete binding
    // class that gets built.
    return ViewDataBinding.<TitleBarLayoutBinding>inflateInternal(inflater, R.layout.title_bar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is created detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<TitleBarLayoutBinding>inflateInternal(inflater, R.layout.title_bar_layout, null, false, component);
  }

  @NonNull
  public static TitleBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind mapping R.layout.title_bar_layout to a
    // TitleBarLayoutBinding subclass.
    return (TitleBarLayoutBinding)bind(component, view, R.layout.title_bar_layout);
  }
}
