/*
 * Holds the twelve views of the about screen as public final fields and keeps the click handler in
 * a bindable field. A concrete subclass calls the constructor with views it has already looked up,
 * and each view is assigned to its field after ViewDataBinding is set up with the local field
 * count. How a new handler reaches the rows depends on the subclass's setHandler, the only
 * abstract member.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the fragment_about views and holds the handler that the five clickable rows call.
 */
public abstract class FragmentAboutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Final and non-null, and assigned exactly once, by the constructor.
     */
    @NonNull
    public final com.zaldemex.library.widget.view.FyTextView aboutAppVersionName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView aboutIcon;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.zaldemex.library.widget.view.ItemView checkAppUpdate;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.LinearLayout icpLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView toolbarBack;
    @NonNull
    public final com.zaldemex.library.widget.view.FyTextView tvIcp;
    @NonNull
    public final com.zaldemex.library.widget.view.ItemView userImprovePlanLayout;
    @NonNull
    public final com.zaldemex.library.widget.view.ItemView userPowerCenterLayout;
    @NonNull
    public final com.zaldemex.library.widget.view.ItemView userProtocol;
    /**
     * Written only through setHandler, which also requests the rebind that attaches or removes the
     * click listeners.
     */
    @Bindable
    protected com.zaldemex.intercom.ui.fragment.tab.me.AboutFragment.HandleListener mHandler;
    /**
     * Views arrive already looked up, in this parameter order. Each field is assigned once here.
     */
    protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zaldemex.library.widget.view.FyTextView aboutAppVersionName, androidx.appcompat.widget.AppCompatImageView aboutIcon, com.google.android.material.appbar.AppBarLayout appBar, com.zaldemex.library.widget.view.ItemView checkAppUpdate, com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar, android.widget.LinearLayout icpLayout, androidx.appcompat.widget.Toolbar toolbar, androidx.appcompat.widget.AppCompatImageView toolbarBack, com.zaldemex.library.widget.view.FyTextView tvIcp, com.zaldemex.library.widget.view.ItemView userImprovePlanLayout, com.zaldemex.library.widget.view.ItemView userPowerCenterLayout, com.zaldemex.library.widget.view.ItemView userProtocol) {
        // The base class must be initialised first, and _localFieldCount tells it how many
        // observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments bind by position, and several share a type: two AppCompatImageViews, two
        // FyTextViews and four ItemViews. So a caller that swaps two of these would still compile
        // and would wire the wrong view.
        this.aboutAppVersionName = aboutAppVersionName;
        this.aboutIcon = aboutIcon;
        this.appBar = appBar;
        this.checkAppUpdate = checkAppUpdate;
        this.collapsingToolbar = collapsingToolbar;
        this.icpLayout = icpLayout;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
        this.tvIcp = tvIcp;
        this.userImprovePlanLayout = userImprovePlanLayout;
        this.userPowerCenterLayout = userPowerCenterLayout;
        this.userProtocol = userProtocol;
    }
    /**
     * The handler may be null, as the annotation allows.
     */
    public abstract void setHandler(@Nullable com.zaldemex.intercom.ui.fragment.tab.me.AboutFragment.HandleListener handler);
}
