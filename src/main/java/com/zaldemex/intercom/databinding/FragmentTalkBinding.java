/*
 * Binds the talk page's seven views as public final fields of an abstract data-binding class. A
 * subclass finds each view and passes it through the protected constructor. That constructor hands
 * the component, root and local field count to ViewDataBinding and then stores each view once.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Holds the id'd views of R.layout.fragment_talk, the group talk page.
 */
public abstract class FragmentTalkBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView ivTalk;

    @NonNull
    public final LinearLayout llHoldOnToSpeak;

    @NonNull
    public final RecyclerView rvMsgList;

    @NonNull
    public final RecyclerView rvTopMemberList;

    @NonNull
    public final QMUITopBarLayout topbar;

    @NonNull
    public final TextView tvHoldTip;

    @NonNull
    public final TextView tvTalkStatus;

    /**
     * The parameter order decides which view lands in which field, and subclasses cast their found
     * views in this exact order.
     */
    protected FragmentTalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivTalk, LinearLayout llHoldOnToSpeak, RecyclerView rvMsgList,
        RecyclerView rvTopMemberList, QMUITopBarLayout topbar, TextView tvHoldTip,
        TextView tvTalkStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTalk = ivTalk;
        this.llHoldOnToSpeak = llHoldOnToSpeak;
        this.rvMsgList = rvMsgList;
        this.rvTopMemberList = rvTopMemberList;
        this.topbar = topbar;
        this.tvHoldTip = tvHoldTip;
        this.tvTalkStatus = tvTalkStatus;
    }
}
