/*
 * Declares typed fields for the id-tagged views of the fragment_group_detail layout, plus a
 * bindable handler that a subclass wires to views. The static inflate and bind factories all
 * resolve to fragment_group_detail and let ViewDataBinding create the concrete instance. The
 * overloads without a component fill in DataBindingUtil's default component. View fields are fixed
 * at construction, while the handler can be replaced at any time through setHandler.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.talk.GroupDetailFragment;
import com.zaldemex.library.widget.view.ItemView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentGroupDetailBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton btnExitGroup;

    @NonNull
    public final ItemView itemChangeGroupOwner;

    @NonNull
    public final ItemView itemGroupId;

    @NonNull
    public final ItemView itemGroupQr;

    @NonNull
    public final ItemView itemSetGroupAvatar;

    @NonNull
    public final ItemView itemSetGroupName;

    @NonNull
    public final ItemView itemSetMyGroupNameIn;

    @NonNull
    public final TextView lookAllMember;

    @NonNull
    public final QMUILinearLayout main;

    @NonNull
    public final RecyclerView rvTopList;

    @NonNull
    public final QMUITopBarLayout topbar;

    /**
     * Marked bindable so that a change can be announced by binding id. The shown subclass writes
     * it in setHandler, notifies id 2, and reads it when it rebuilds click listeners.
     */
    @Bindable
    protected GroupDetailFragment.HandleListener mHandler;

    /**
     * Each view is stored as given and never reassigned. _localFieldCount tells ViewDataBinding
     * how many observable fields the subclass watches. FragmentGroupDetailBindingImpl passes 0.
     */
    protected FragmentGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        QMUIRoundButton btnExitGroup, ItemView itemChangeGroupOwner, ItemView itemGroupId,
        ItemView itemGroupQr, ItemView itemSetGroupAvatar, ItemView itemSetGroupName,
        ItemView itemSetMyGroupNameIn, TextView lookAllMember, QMUILinearLayout main,
        RecyclerView rvTopList, QMUITopBarLayout topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExitGroup = btnExitGroup;
        this.itemChangeGroupOwner = itemChangeGroupOwner;
        this.itemGroupId = itemGroupId;
        this.itemGroupQr = itemGroupQr;
        this.itemSetGroupAvatar = itemSetGroupAvatar;
        this.itemSetGroupName = itemSetGroupName;
        this.itemSetMyGroupNameIn = itemSetMyGroupNameIn;
        this.lookAllMember = lookAllMember;
        this.main = main;
        this.rvTopList = rvTopList;
        this.topbar = topbar;
    }

    /**
     * The shown implementation stores the handler, sets dirty bit 0 and requests a rebind, so the
     * click listeners pick up the new handler.
     */
    public abstract void setHandler(@Nullable GroupDetailFragment.HandleListener handler);

    @Nullable
    public GroupDetailFragment.HandleListener getHandler() {
        // Returns the last handler stored, which is null before any set.
        return mHandler;
    }

    @NonNull
    public static FragmentGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to the given parent. In both cases
        // the returned binding gives access to the root view.
        return ViewDataBinding.<FragmentGroupDetailBinding>inflateInternal(inflater, R.layout.fragment_group_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root into a hierarchy.
        return ViewDataBinding.<FragmentGroupDetailBinding>inflateInternal(inflater, R.layout.fragment_group_detail, null, false, component);
    }
    @NonNull
    public static FragmentGroupDetailBinding bind(@NonNull View view) {
        // Uses the default component for a view that has already been inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from fragment_group_detail, and the cast relies on that layout
        // resolving to this binding class.
        return (FragmentGroupDetailBinding)bind(component, view, R.layout.fragment_group_detail);
    }
}
