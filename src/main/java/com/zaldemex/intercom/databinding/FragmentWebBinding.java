package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the fragment_web views. toolbarLayout is the binding of the included title_bar_layout.
 */
public abstract class FragmentWebBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout nestedScrollView;
    @NonNull
    public final com.zaldemex.intercom.databinding.TitleBarLayoutBinding toolbarLayout;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBarLayout topBar;
    /**
     * Views arrive already looked up, in this parameter order. Each field is assigned once here.
     */
    protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout nestedScrollView, com.zaldemex.intercom.databinding.TitleBarLayoutBinding toolbarLayout, com.qmuiteam.qmui.widget.QMUITopBarLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nestedScrollView = nestedScrollView;
        this.toolbarLayout = toolbarLayout;
        this.topBar = topBar;
    }
}
