/*
 * Declares the typed view fields and bindable handler for the one-key calling layout, which has
 * set and remove contact buttons, an ID input, two alternative contact layouts and a contact ID
 * text. It also provides the static factories that inflate that layout or wrap a view already
 * inflated from it. Every factory names R.layout.fragment_device_one_key_calling and casts the
 * result to this type. The subclass fills the seven final fields through the protected constructor
 * and implements setHandler; getHandler returns the handler last stored, which may be null.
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

public abstract class FragmentDeviceOneKeyCallingBinding extends ViewDataBinding {
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnRemoveContact;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnSetContact;
    @NonNull
    public final android.widget.EditText etInputId;
    @NonNull
    public final android.widget.LinearLayout hadSetContactLayout;
    @NonNull
    public final android.widget.LinearLayout notSetContactLayout;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBarLayout topbar;
    @NonNull
    public final android.widget.TextView tvContactId;
    @Bindable
    protected com.zaldemex.intercom.device.mi3gw.fragment.DeviceOneKeyCallingFragment.HandleListener mHandler;

    /**
     * The seven views must be passed in alphabetical order of field name, which is the order the
     * subclass's casts follow. _localFieldCount counts the observable fields the subclass tracks.
     */
    protected FragmentDeviceOneKeyCallingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnRemoveContact,
        com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnSetContact, android.widget.EditText etInputId,
        android.widget.LinearLayout hadSetContactLayout, android.widget.LinearLayout notSetContactLayout,
        com.qmuiteam.qmui.widget.QMUITopBarLayout topbar, android.widget.TextView tvContactId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRemoveContact = btnRemoveContact;
        this.btnSetContact = btnSetContact;
        this.etInputId = etInputId;
        this.hadSetContactLayout = hadSetContactLayout;
        this.notSetContactLayout = notSetContactLayout;
        this.topbar = topbar;
        this.tvContactId = tvContactId;
    }
    /**
     * An implementation stores the handler in mHandler and requests a rebind so that the button
     * listeners follow it; null is allowed.
     */
    public abstract void setHandler(@Nullable com.zaldemex.intercom.device.mi3gw.fragment.DeviceOneKeyCallingFragment.HandleListener handler);
    @Nullable
    public com.zaldemex.intercom.device.mi3gw.fragment.DeviceOneKeyCallingFragment.HandleListener getHandler() {
        return mHandler;
    }

    /**
     * Uses the default binding component. root serves as the layout parent and receives the new
     * view only when attachToRoot is true.
     */
    @NonNull
    public static FragmentDeviceOneKeyCallingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component parameter is typed Object and is handed unchanged to inflateInternal with this
     * layout's ID.
     */
    @NonNull
    @Deprecated
    public static FragmentDeviceOneKeyCallingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceOneKeyCallingBinding>inflateInternal(inflater, R.layout.fragment_device_one_key_calling, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, through the overload below.
     */
    @NonNull
    public static FragmentDeviceOneKeyCallingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceOneKeyCallingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceOneKeyCallingBinding>inflateInternal(inflater, R.layout.fragment_device_one_key_calling, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_device_one_key_calling, using the default
     * component.
     */
    public static FragmentDeviceOneKeyCallingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDeviceOneKeyCallingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID passed here is what makes the cast to this type hold.
        return (FragmentDeviceOneKeyCallingBinding)bind(component, view, R.layout.fragment_device_one_key_calling);
    }
}
