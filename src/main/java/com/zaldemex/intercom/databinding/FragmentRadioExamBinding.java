/*
 * Exposes the two views of the fragment_radio_exam layout, a LinearLayout and a QMUI top bar, as
 * final fields, and offers static factories that create the binding. Inflation goes through
 * ViewDataBinding.inflateInternal with the fixed layout id. bind hands an existing view to the
 * superclass bind with the same id, so every path ties the result to fragment_radio_exam. The
 * overloads that take no component pass DataBindingUtil's default component to the deprecated
 * overloads.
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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class FragmentRadioExamBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRadioQuestionBank;

  @NonNull
  public final QMUITopBarLayout topbar;

  protected FragmentRadioExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRadioQuestionBank, QMUITopBarLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRadioQuestionBank = llRadioQuestionBank;
    this.topbar = topbar;
  }

  @NonNull
  public static FragmentRadioExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRadioExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Otherwise root only lends its
    // layout params, and it may be null.
    return ViewDataBinding.<FragmentRadioExamBinding>inflateInternal(inflater, R.layout.fragment_radio_exam, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRadioExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRadioExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRadioExamBinding>inflateInternal(inflater, R.layout.fragment_radio_exam, null, false, component);
  }

  public static FragmentRadioExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRadioExamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_radio_exam. The layout id decides which
    // binding the superclass builds.
    return (FragmentRadioExamBinding)bind(component, view, R.layout.fragment_radio_exam);
  }
}
