package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_firmware_set, the firmware settings page. No present code reads its views, so it
 * exposes only the root; the app mapper needs the class to exist.
 */
public abstract class FragmentFirmwareSetBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The layout has no views besides the root, which ViewDataBinding keeps.
     */
    protected FragmentFirmwareSetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
