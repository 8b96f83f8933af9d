/*
 * Declares the binding for the share-location layout. It holds one final field per view with an id
 * or a bound expression, the bindable click-listener variable, and static factories that inflate
 * the layout or bind an already inflated root view. The concrete subclass fills the fields through
 * the protected constructor and implements setClickListener, which attaches the listener to the
 * button views and the share item.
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

import com.zaldemex.intercom.R;

public abstract class FragmentMi3ShareLocationBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected View.OnClickListener mClickListener;
    // views
    @NonNull
    public final android.widget.TextView btnMapKit;
    @NonNull
    public final android.widget.TextView btnMapKitTypeStitch;
    @NonNull
    public final android.widget.ImageView btnMapZoomBig;
    @NonNull
    public final android.widget.ImageView btnMapZoomSmall;
    @NonNull
    public final android.widget.ImageView btnMyLocate;
    @NonNull
    public final com.zaldemex.library.widget.view.ItemView itemChInfo;
    @NonNull
    public final com.zaldemex.library.widget.view.ItemView itemShareLocation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivNsew;
    @NonNull
    public final com.amap.api.maps.TextureMapView mapView;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBarLayout topBar;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * views arrive already cast from the bindings array and are stored without checks.
     */
    protected FragmentMi3ShareLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnMapKit
        , android.widget.TextView btnMapKitTypeStitch
        , android.widget.ImageView btnMapZoomBig
        , android.widget.ImageView btnMapZoomSmall
        , android.widget.ImageView btnMyLocate
        , com.zaldemex.library.widget.view.ItemView itemChInfo
        , com.zaldemex.library.widget.view.ItemView itemShareLocation
        , androidx.appcompat.widget.AppCompatImageView ivNsew
        , com.amap.api.maps.TextureMapView mapView
        , com.qmuiteam.qmui.widget.QMUITopBarLayout topBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMapKit = btnMapKit;
        this.btnMapKitTypeStitch = btnMapKitTypeStitch;
        this.btnMapZoomBig = btnMapZoomBig;
        this.btnMapZoomSmall = btnMapZoomSmall;
        this.btnMyLocate = btnMyLocate;
        this.itemChInfo = itemChInfo;
        this.itemShareLocation = itemShareLocation;
        this.ivNsew = ivNsew;
        this.mapView = mapView;
        this.topBar = topBar;
    }

    /**
     * The shown implementation stores the listener and requests a rebind, so views receive it on
     * the next executeBindings rather than at once.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static FragmentMi3ShareLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMi3ShareLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is typed as this class, so the layout id passed here must be the one this
        // binding belongs to.
        return ViewDataBinding.<FragmentMi3ShareLocationBinding>inflateInternal(inflater, R.layout.fragment_mi3_share_location, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMi3ShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMi3ShareLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMi3ShareLocationBinding>inflateInternal(inflater, R.layout.fragment_mi3_share_location, null, false, component);
    }
    public static FragmentMi3ShareLocationBinding bind(@NonNull View view) {
        // The view must be the root of the share-location layout, because the binding is looked up
        // by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMi3ShareLocationBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMi3ShareLocationBinding)bind(component, view, R.layout.fragment_mi3_share_location);
    }
}
