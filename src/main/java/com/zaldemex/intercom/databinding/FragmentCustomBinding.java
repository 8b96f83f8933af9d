package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_custom, the custom channel page. No present code reads its views, so it
 * exposes only the root; the app mapper needs the class to exist.
 */
public abstract class FragmentCustomBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The layout has no views besides the root, which ViewDataBinding keeps.
     */
    protected FragmentCustomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
