package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the fragment_config_file_detail views that the config file detail screen uses. The lite
 * list and the Mi3 tab-and-pager block are alternatives; the screen shows one of them.
 */
public abstract class FragmentConfigFileDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView liteRecyclerView;
    @NonNull
    public final android.widget.LinearLayout mi3TabAndViewPager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout mi3TabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 mi3ViewPager;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBarLayout topBar;
    /**
     * Views arrive already looked up, in this parameter order. Each field is assigned once here.
     */
    protected FragmentConfigFileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView liteRecyclerView, android.widget.LinearLayout mi3TabAndViewPager, com.google.android.material.tabs.TabLayout mi3TabLayout, androidx.viewpager2.widget.ViewPager2 mi3ViewPager, com.qmuiteam.qmui.widget.QMUITopBarLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liteRecyclerView = liteRecyclerView;
        this.mi3TabAndViewPager = mi3TabAndViewPager;
        this.mi3TabLayout = mi3TabLayout;
        this.mi3ViewPager = mi3ViewPager;
        this.topBar = topBar;
    }
}
