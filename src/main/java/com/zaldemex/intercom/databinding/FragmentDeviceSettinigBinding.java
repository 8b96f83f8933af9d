/*
 * Declares the typed view fields and bindable handler for the device settings layout, which has an
 * unbind button, a calling item, avatar and device-indicator images, an info row, a top bar, and
 * ID and name texts. It also provides static factories that inflate fragment_device_settinig or
 * wrap a view already inflated from it, casting the result to this type. A subclass sets the eight
 * final fields through the protected constructor and supplies setHandler; getHandler returns the
 * last stored handler, which may be null.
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

public abstract class FragmentDeviceSettinigBinding extends ViewDataBinding {
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnUnbind;
    @NonNull
    public final com.zaldemex.library.widget.view.ItemView deviceColling;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivIsDevice;
    @NonNull
    public final android.widget.LinearLayout llDeviceInfo;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBarLayout topbar;
    @NonNull
    public final android.widget.TextView tvId;
    @NonNull
    public final android.widget.TextView tvName;
    @Bindable
    protected com.zaldemex.intercom.device.mi3gw.fragment.DeviceSettingFragment.HandleListener mHandler;

    /**
     * The eight views are taken in alphabetical order of field name, and a subclass must pass its
     * bindings array entries in that order. _localFieldCount counts the observable fields the
     * subclass tracks.
     */
    protected FragmentDeviceSettinigBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnUnbind,
        com.zaldemex.library.widget.view.ItemView deviceColling,
        com.qmuiteam.qmui.widget.QMUIRadiusImageView ivAvatar, android.widget.ImageView ivIsDevice,
        android.widget.LinearLayout llDeviceInfo, com.qmuiteam.qmui.widget.QMUITopBarLayout topbar,
        android.widget.TextView tvId, android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUnbind = btnUnbind;
        this.deviceColling = deviceColling;
        this.ivAvatar = ivAvatar;
        this.ivIsDevice = ivIsDevice;
        this.llDeviceInfo = llDeviceInfo;
        this.topbar = topbar;
        this.tvId = tvId;
        this.tvName = tvName;
    }
    /**
     * An implementation is expected to store the handler in mHandler and request a rebind; null is
     * accepted.
     */
    public abstract void setHandler(@Nullable com.zaldemex.intercom.device.mi3gw.fragment.DeviceSettingFragment.HandleListener handler);
    @Nullable
    public com.zaldemex.intercom.device.mi3gw.fragment.DeviceSettingFragment.HandleListener getHandler() {
        return mHandler;
    }

    /**
     * Uses the default component. root acts as the layout parent and receives the view only when
     * attachToRoot is true.
     */
    @NonNull
    public static FragmentDeviceSettinigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component parameter is typed Object and is forwarded unchanged with this layout's ID to
     * inflateInternal.
     */
    @NonNull
    @Deprecated
    public static FragmentDeviceSettinigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceSettinigBinding>inflateInternal(inflater, R.layout.fragment_device_settinig, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, through the overload below.
     */
    @NonNull
    public static FragmentDeviceSettinigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceSettinigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceSettinigBinding>inflateInternal(inflater, R.layout.fragment_device_settinig, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_device_settinig, using the default component.
     */
    public static FragmentDeviceSettinigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDeviceSettinigBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on passing this layout's ID, so the binding found for the view matches
        // this type.
        return (FragmentDeviceSettinigBinding)bind(component, view, R.layout.fragment_device_settinig);
    }
}
