package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_discovery, the discovery page. No present code reads its views, so it
 * exposes only the root; the app mapper needs the class to exist.
 */
public abstract class FragmentDiscoveryBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The layout has no views besides the root, which ViewDataBinding keeps.
     */
    protected FragmentDiscoveryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
