package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the fragment_group_all_member views: the top bar, the search box, the member list and
 * the search result list.
 */
public abstract class FragmentGroupAllMemberBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.zaldemex.intercom.ui.widget.view.FixedEditText etSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchList;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBarLayout topbar;
    /**
     * Views arrive already looked up, in this parameter order. Each field is assigned once here.
     */
    protected FragmentGroupAllMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zaldemex.intercom.ui.widget.view.FixedEditText etSearch, androidx.recyclerview.widget.RecyclerView rvList, androidx.recyclerview.widget.RecyclerView rvSearchList, com.qmuiteam.qmui.widget.QMUITopBarLayout topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.rvList = rvList;
        this.rvSearchList = rvSearchList;
        this.topbar = topbar;
    }
    @NonNull
    public static FragmentGroupAllMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate() instead.
     */
    @NonNull
    @Deprecated
    public static FragmentGroupAllMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGroupAllMemberBinding>inflateInternal(inflater, com.zaldemex.intercom.R.layout.fragment_group_all_member, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGroupAllMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate() instead.
     */
    @NonNull
    @Deprecated
    public static FragmentGroupAllMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentGroupAllMemberBinding>inflateInternal(inflater, com.zaldemex.intercom.R.layout.fragment_group_all_member, null, false, component);
    }
    public static FragmentGroupAllMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind() instead.
     */
    @Deprecated
    public static FragmentGroupAllMemberBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_group_all_member layout.
        return (FragmentGroupAllMemberBinding)bind(component, view, com.zaldemex.intercom.R.layout.fragment_group_all_member);
    }
}
