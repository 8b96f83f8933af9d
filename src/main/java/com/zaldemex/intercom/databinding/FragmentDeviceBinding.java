package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the fragment_device views that the device tab uses. leftPop is only an anchor for the
 * device-type popup, so it is typed as a plain View.
 */
public abstract class FragmentDeviceBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View leftPop;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout;
    @NonNull
    public final android.widget.TextView topGetNetDeviceFailedTv;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBarLayout topbar;
    /**
     * Views arrive already looked up, in this parameter order. Each field is assigned once here.
     */
    protected FragmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View leftPop, androidx.recyclerview.widget.RecyclerView rvList, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout, android.widget.TextView topGetNetDeviceFailedTv, com.qmuiteam.qmui.widget.QMUITopBarLayout topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftPop = leftPop;
        this.rvList = rvList;
        this.swipeLayout = swipeLayout;
        this.topGetNetDeviceFailedTv = topGetNetDeviceFailedTv;
        this.topbar = topbar;
    }
}
