/*
 * Holds typed references to the add-device layout's app bar, collapsing toolbar, toolbar, back
 * button and list. Its static inflate and bind overloads all funnel into the data binding library
 * with the fragment_add_device layout id, and that id selects the concrete binding that is built.
 * The class declares no bindable variables, so callers only read its view fields.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAddDeviceBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView toolbarBack;
    /**
     * Each view is assigned once into a final field. The concrete binding passes views in this
     * parameter order, so the signature and its call must stay aligned.
     */
    protected FragmentAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar, androidx.recyclerview.widget.RecyclerView rvList, androidx.appcompat.widget.Toolbar toolbar, androidx.appcompat.widget.AppCompatImageView toolbarBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.rvList = rvList;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
    }
    @NonNull
    public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one was registered through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate() instead.
     */
    @NonNull
    @Deprecated
    public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return ViewDataBinding.<FragmentAddDeviceBinding>inflateInternal(inflater, com.zaldemex.intercom.R.layout.fragment_add_device, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate() instead.
     */
    @NonNull
    @Deprecated
    public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the root view's layout parameters are not resolved during
        // inflation.
        return ViewDataBinding.<FragmentAddDeviceBinding>inflateInternal(inflater, com.zaldemex.intercom.R.layout.fragment_add_device, null, false, component);
    }
    public static FragmentAddDeviceBinding bind(@NonNull View view) {
        // Convenience path for a view that is already inflated; it uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind() instead.
     */
    @Deprecated
    public static FragmentAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build, and the cast assumes the view is
        // the root of fragment_add_device.
        return (FragmentAddDeviceBinding)bind(component, view, com.zaldemex.intercom.R.layout.fragment_add_device);
    }
}
