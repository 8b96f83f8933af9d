/*
 * Declares the typed view fields and the bindable handler for the device info settings layout,
 * together with the static factories that inflate that layout or wrap a view already inflated from
 * it. Each factory names R.layout.fragment_device_info_settinig and casts the library's result to
 * this type. The subclass fills the six final fields through the protected constructor and
 * supplies setHandler; getHandler returns the value last stored, which may be null.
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

public abstract class FragmentDeviceInfoSettinigBinding extends ViewDataBinding {
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUIConstraintLayout deviceAvatarLl;
    @NonNull
    public final com.zaldemex.library.widget.view.ItemView deviceId;
    @NonNull
    public final com.zaldemex.library.widget.view.ItemView deviceNickname;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView ivAvatar;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBarLayout topbar;
    @Bindable
    protected com.zaldemex.intercom.device.mi3gw.fragment.DeviceInfoSettingFragment.HandleListener mHandler;

    /**
     * The view parameters arrive in alphabetical order of field name, so a subclass must cast its
     * bindings array entries in this order. _localFieldCount is the number of observable fields
     * the subclass tracks.
     */
    protected FragmentDeviceInfoSettinigBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.qmuiteam.qmui.layout.QMUIConstraintLayout deviceAvatarLl,
        com.zaldemex.library.widget.view.ItemView deviceId, com.zaldemex.library.widget.view.ItemView deviceNickname,
        android.widget.ImageView ivArrow, com.qmuiteam.qmui.widget.QMUIRadiusImageView ivAvatar,
        com.qmuiteam.qmui.widget.QMUITopBarLayout topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceAvatarLl = deviceAvatarLl;
        this.deviceId = deviceId;
        this.deviceNickname = deviceNickname;
        this.ivArrow = ivArrow;
        this.ivAvatar = ivAvatar;
        this.topbar = topbar;
    }
    /**
     * An implementation is expected to store the handler in mHandler and schedule a rebind so that
     * the click wiring follows the new value.
     */
    public abstract void setHandler(@Nullable com.zaldemex.intercom.device.mi3gw.fragment.DeviceInfoSettingFragment.HandleListener handler);
    @Nullable
    public com.zaldemex.intercom.device.mi3gw.fragment.DeviceInfoSettingFragment.HandleListener getHandler() {
        return mHandler;
    }

    /**
     * This overload uses the default binding component; with attachToRoot false, root is used only
     * as the layout parent, and the new view is not added to it.
     */
    @NonNull
    public static FragmentDeviceInfoSettinigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is typed Object and passed unchanged to inflateInternal together with this
     * layout's ID.
     */
    @NonNull
    @Deprecated
    public static FragmentDeviceInfoSettinigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceInfoSettinigBinding>inflateInternal(inflater, R.layout.fragment_device_info_settinig, root, attachToRoot, component);
    }
    /**
     * This overload inflates with no parent and without attaching, because it forwards to the
     * two-argument overload below.
     */
    @NonNull
    public static FragmentDeviceInfoSettinigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceInfoSettinigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceInfoSettinigBinding>inflateInternal(inflater, R.layout.fragment_device_info_settinig, null, false, component);
    }
    /**
     * For a view that was already inflated from fragment_device_info_settinig; it uses the default
     * component.
     */
    public static FragmentDeviceInfoSettinigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDeviceInfoSettinigBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's ViewDataBinding result is cast to this type because the layout ID selects
        // this binding.
        return (FragmentDeviceInfoSettinigBinding)bind(component, view, R.layout.fragment_device_info_settinig);
    }
}
