package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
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
    @NonNull
    public static FragmentTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate() instead.
     */
    @NonNull
    @Deprecated
    public static FragmentTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTalkBinding>inflateInternal(inflater, com.zaldemex.intercom.R.layout.fragment_talk, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTalkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate() instead.
     */
    @NonNull
    @Deprecated
    public static FragmentTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTalkBinding>inflateInternal(inflater, com.zaldemex.intercom.R.layout.fragment_talk, null, false, component);
    }
    public static FragmentTalkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind() instead.
     */
    @Deprecated
    public static FragmentTalkBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_talk layout.
        return (FragmentTalkBinding)bind(component, view, com.zaldemex.intercom.R.layout.fragment_talk);
    }
}
