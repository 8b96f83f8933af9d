/*
 * Declares the app settings layout's views and its one bindable variable, a click handler. The
 * concrete subclass implements setHandler to store the handler in mHandler, mark it dirty and
 * queue a rebind that wires the two setting rows; getHandler reads the same field back. The static
 * inflate and bind overloads route through the data binding library with the fragment_app_setting
 * layout id. Because setHandler is abstract, callers must obtain instances through these
 * factories, never by construction.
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

public abstract class FragmentAppSettingBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.TextView appCacheSize;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.LinearLayout llClearCache;
    @NonNull
    public final android.widget.LinearLayout llSystemPermission;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView toolbarBack;
    @Bindable
    protected com.zaldemex.intercom.ui.fragment.tab.me.AppSettingFragment.HandleListener mHandler;
    /**
     * Views arrive in this parameter order from the concrete binding, and each is kept in a final
     * field.
     */
    protected FragmentAppSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, android.widget.TextView appCacheSize, com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar, android.widget.LinearLayout llClearCache, android.widget.LinearLayout llSystemPermission, androidx.appcompat.widget.Toolbar toolbar, androidx.appcompat.widget.AppCompatImageView toolbarBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.appCacheSize = appCacheSize;
        this.collapsingToolbar = collapsingToolbar;
        this.llClearCache = llClearCache;
        this.llSystemPermission = llSystemPermission;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
    }
    /**
     * The implementation stores the handler and schedules rebinding of the click listeners;
     * passing null clears them on the next pass.
     */
    public abstract void setHandler(@Nullable com.zaldemex.intercom.ui.fragment.tab.me.AppSettingFragment.HandleListener Handler);
    @Nullable
    public com.zaldemex.intercom.ui.fragment.tab.me.AppSettingFragment.HandleListener getHandler() {
        // Returns the last handler set, or null before any call; reading it triggers no binding.
        return mHandler;
    }
    @NonNull
    public static FragmentAppSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate() instead.
     */
    @NonNull
    @Deprecated
    public static FragmentAppSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which binding class the library builds.
        return ViewDataBinding.<FragmentAppSettingBinding>inflateInternal(inflater, com.zaldemex.intercom.R.layout.fragment_app_setting, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate() instead.
     */
    @NonNull
    @Deprecated
    public static FragmentAppSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the result is not attached and parent layout parameters are not applied.
        return ViewDataBinding.<FragmentAppSettingBinding>inflateInternal(inflater, com.zaldemex.intercom.R.layout.fragment_app_setting, null, false, component);
    }
    public static FragmentAppSettingBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind() instead.
     */
    @Deprecated
    public static FragmentAppSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of fragment_app_setting.
        return (FragmentAppSettingBinding)bind(component, view, com.zaldemex.intercom.R.layout.fragment_app_setting);
    }
}
