/*
 * Declares the binding for the more-settings layout. It holds final fields for four item rows and
 * the top bar, a bindable handler of the fragment's HandleListener type, and static factories that
 * inflate the layout or bind an existing root view. A subclass supplies the views through the
 * protected constructor and implements setHandler.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.lite.fragment.LiteSettingMoreFragment;

public abstract class FragmentMoreSettingBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected LiteSettingMoreFragment.HandleListener mHandler;
    // views
    @NonNull
    public final com.zaldemex.library.widget.view.ItemView itemBannedOnBusy;
    @NonNull
    public final com.zaldemex.library.widget.view.ItemView itemKeylessToTalk;
    @NonNull
    public final com.zaldemex.library.widget.view.ItemView itemSquelchLevel;
    @NonNull
    public final com.zaldemex.library.widget.view.ItemView itemWideNarrowBand;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBarLayout topBar;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will track;
     * the views are stored exactly as given.
     */
    protected FragmentMoreSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zaldemex.library.widget.view.ItemView itemBannedOnBusy
        , com.zaldemex.library.widget.view.ItemView itemKeylessToTalk
        , com.zaldemex.library.widget.view.ItemView itemSquelchLevel
        , com.zaldemex.library.widget.view.ItemView itemWideNarrowBand
        , com.qmuiteam.qmui.widget.QMUITopBarLayout topBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemBannedOnBusy = itemBannedOnBusy;
        this.itemKeylessToTalk = itemKeylessToTalk;
        this.itemSquelchLevel = itemSquelchLevel;
        this.itemWideNarrowBand = itemWideNarrowBand;
        this.topBar = topBar;
    }

    /**
     * Left to the subclass, which decides how and when the handler reaches the item views.
     */
    public abstract void setHandler(@Nullable LiteSettingMoreFragment.HandleListener handler);

    @Nullable
    public LiteSettingMoreFragment.HandleListener getHandler() {
        return mHandler;
    }

    @NonNull
    public static FragmentMoreSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false the parent only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMoreSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is typed as this class, so this layout id must be the one the binding belongs
        // to.
        return ViewDataBinding.<FragmentMoreSettingBinding>inflateInternal(inflater, R.layout.fragment_more_setting, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMoreSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMoreSettingBinding>inflateInternal(inflater, R.layout.fragment_more_setting, null, false, component);
    }
    public static FragmentMoreSettingBinding bind(@NonNull View view) {
        // The view must be the root of the more-settings layout, since the binding is looked up by
        // that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMoreSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMoreSettingBinding)bind(component, view, R.layout.fragment_more_setting);
    }
}
