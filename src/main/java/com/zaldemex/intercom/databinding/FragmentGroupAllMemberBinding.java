package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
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
}
