/*
 * Holds final references to six views of the main fragment layout: a TabLayout, a ViewPager2, a
 * ConstraintLayout and three plain Views. A concrete subclass looks them up and hands them to the
 * protected constructor, which forwards the binding component, root and local field count to
 * ViewDataBinding.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the fragment_main views. The root itself is a field, rootLayout.
 */
public abstract class FragmentMainBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout bottomTabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 homeContainer;
    /**
     * Declared as a plain View, so only View methods apply without a cast.
     */
    @NonNull
    public final android.view.View navBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View statusBar;
    @NonNull
    public final android.view.View viewLine;
    /**
     * Views arrive already looked up, in this parameter order. Each field is assigned once here.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout bottomTabLayout, androidx.viewpager2.widget.ViewPager2 homeContainer, android.view.View navBar, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.view.View statusBar, android.view.View viewLine) {
        // Java requires this call first; the subclass chooses _localFieldCount and it passes
        // through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTabLayout = bottomTabLayout;
        this.homeContainer = homeContainer;
        this.navBar = navBar;
        this.rootLayout = rootLayout;
        this.statusBar = statusBar;
        this.viewLine = viewLine;
    }
}
