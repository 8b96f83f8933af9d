package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the fragment_device views that the device tab uses. leftPop is only an anchor for the
 * device-type popup, so it is typed as a plain View.
 */
public abstract class FragmentDeviceBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View leftPop;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout;
    @NonNull
    public final android.widget.TextView topGetNetDeviceFailedTv;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBarLayout topbar;
    /**
     * Views arrive already looked up, in this parameter order. Each field is assigned once here.
     */
    protected FragmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View leftPop, androidx.recyclerview.widget.RecyclerView rvList, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout, android.widget.TextView topGetNetDeviceFailedTv, com.qmuiteam.qmui.widget.QMUITopBarLayout topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftPop = leftPop;
        this.rvList = rvList;
        this.swipeLayout = swipeLayout;
        this.topGetNetDeviceFailedTv = topGetNetDeviceFailedTv;
        this.topbar = topbar;
    }
    @NonNull
    public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate() instead.
     */
    @NonNull
    @Deprecated
    public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, com.zaldemex.intercom.R.layout.fragment_device, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate() instead.
     */
    @NonNull
    @Deprecated
    public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, com.zaldemex.intercom.R.layout.fragment_device, null, false, component);
    }
    public static FragmentDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind() instead.
     */
    @Deprecated
    public static FragmentDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_device layout.
        return (FragmentDeviceBinding)bind(component, view, com.zaldemex.intercom.R.layout.fragment_device);
    }
}
