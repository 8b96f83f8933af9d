package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the fragment_contact views that the contact book screen uses: the search box and its
 * result list, the contact list with its A-Z index bar, and the centred index letter.
 */
public abstract class FragmentContactBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.zaldemex.intercom.ui.widget.view.FixedEditText etSearch;
    @NonNull
    public final com.zaldemex.intercom.ui.widget.view.QuickIndexBar qibRightIndexBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchList;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBarLayout topbar;
    @NonNull
    public final android.widget.TextView tvCenterIndex;
    /**
     * Views arrive already looked up, in this parameter order. Each field is assigned once here.
     */
    protected FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zaldemex.intercom.ui.widget.view.FixedEditText etSearch, com.zaldemex.intercom.ui.widget.view.QuickIndexBar qibRightIndexBar, androidx.recyclerview.widget.RecyclerView rvList, androidx.recyclerview.widget.RecyclerView rvSearchList, com.qmuiteam.qmui.widget.QMUITopBarLayout topbar, android.widget.TextView tvCenterIndex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.qibRightIndexBar = qibRightIndexBar;
        this.rvList = rvList;
        this.rvSearchList = rvSearchList;
        this.topbar = topbar;
        this.tvCenterIndex = tvCenterIndex;
    }
}
