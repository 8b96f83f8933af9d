package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the fragment_system_permission views that the system permission screen uses, and holds
 * the handler that the six permission rows call. The rows themselves are not fields: the
 * handler tells them apart by view id.
 */
public abstract class FragmentSystemPermissionBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView bleValue;
    @NonNull
    public final android.widget.TextView cameraValue;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.TextView locationValue;
    @NonNull
    public final android.widget.TextView notifyValue;
    @NonNull
    public final android.widget.TextView recordValue;
    @NonNull
    public final android.widget.TextView storageValue;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView toolbarBack;
    /**
     * Written only through setHandler, which also requests the rebind that attaches or removes the
     * click listeners.
     */
    @Bindable
    protected com.zaldemex.intercom.ui.fragment.SystemPermissionFragment.HandleListener mHandler;
    /**
     * Views arrive already looked up, in this parameter order. Each field is assigned once here.
     */
    protected FragmentSystemPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView bleValue, android.widget.TextView cameraValue, com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar, android.widget.TextView locationValue, android.widget.TextView notifyValue, android.widget.TextView recordValue, android.widget.TextView storageValue, androidx.appcompat.widget.Toolbar toolbar, androidx.appcompat.widget.AppCompatImageView toolbarBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bleValue = bleValue;
        this.cameraValue = cameraValue;
        this.collapsingToolbar = collapsingToolbar;
        this.locationValue = locationValue;
        this.notifyValue = notifyValue;
        this.recordValue = recordValue;
        this.storageValue = storageValue;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
    }
    public abstract void setHandler(@Nullable com.zaldemex.intercom.ui.fragment.SystemPermissionFragment.HandleListener handler);
}
