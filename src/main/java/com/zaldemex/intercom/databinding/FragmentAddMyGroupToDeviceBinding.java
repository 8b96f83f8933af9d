/*
 * Exposes the list and top bar views of the layout that adds a group to a device, together with
 * static factories. Every inflate overload ends in inflateInternal and every bind overload ends in
 * the library's bind, both keyed by fragment_add_my_group_to_device. No variables are declared, so
 * the binding only carries views.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAddMyGroupToDeviceBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBarLayout topbar;
    /**
     * Stores the two views handed over by the concrete binding, in the order of these parameters.
     */
    protected FragmentAddMyGroupToDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvList, com.qmuiteam.qmui.widget.QMUITopBarLayout topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.topbar = topbar;
    }
    @NonNull
    public static FragmentAddMyGroupToDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component set through DataBindingUtil, if any.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate() instead.
     */
    @NonNull
    @Deprecated
    public static FragmentAddMyGroupToDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding. root is used for layout parameters, and the
        // view is added to it only when attachToRoot is true.
        return ViewDataBinding.<FragmentAddMyGroupToDeviceBinding>inflateInternal(inflater, com.zaldemex.intercom.R.layout.fragment_add_my_group_to_device, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAddMyGroupToDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form; the caller attaches the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate() instead.
     */
    @NonNull
    @Deprecated
    public static FragmentAddMyGroupToDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // null root and false together mean nothing is attached and no parent layout parameters
        // apply.
        return ViewDataBinding.<FragmentAddMyGroupToDeviceBinding>inflateInternal(inflater, com.zaldemex.intercom.R.layout.fragment_add_my_group_to_device, null, false, component);
    }
    public static FragmentAddMyGroupToDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind() instead.
     */
    @Deprecated
    public static FragmentAddMyGroupToDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds or returns the binding for an existing view of this layout; the cast fails if the
        // layout id maps to another binding type.
        return (FragmentAddMyGroupToDeviceBinding)bind(component, view, com.zaldemex.intercom.R.layout.fragment_add_my_group_to_device);
    }
}
