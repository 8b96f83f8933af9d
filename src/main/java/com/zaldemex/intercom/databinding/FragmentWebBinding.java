package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the fragment_web views. toolbarLayout is the binding of the included title_bar_layout.
 */
public abstract class FragmentWebBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout nestedScrollView;
    @NonNull
    public final com.zaldemex.intercom.databinding.TitleBarLayoutBinding toolbarLayout;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBarLayout topBar;
    /**
     * Views arrive already looked up, in this parameter order. Each field is assigned once here.
     */
    protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout nestedScrollView, com.zaldemex.intercom.databinding.TitleBarLayoutBinding toolbarLayout, com.qmuiteam.qmui.widget.QMUITopBarLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nestedScrollView = nestedScrollView;
        this.toolbarLayout = toolbarLayout;
        this.topBar = topBar;
    }
    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate() instead.
     */
    @NonNull
    @Deprecated
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, com.zaldemex.intercom.R.layout.fragment_web, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate() instead.
     */
    @NonNull
    @Deprecated
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, com.zaldemex.intercom.R.layout.fragment_web, null, false, component);
    }
    public static FragmentWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind() instead.
     */
    @Deprecated
    public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_web layout.
        return (FragmentWebBinding)bind(component, view, com.zaldemex.intercom.R.layout.fragment_web);
    }
}
