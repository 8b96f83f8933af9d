/*
 * Exposes eleven views of the fragment_group_qr_show layout as final typed fields, mixing Material
 * app-bar widgets, an AppCompat toolbar and image, QMUI layouts and project text and avatar views.
 * No bindable variables or setters are declared, so a binding for this layout only hands out
 * views. The static inflate and bind overloads resolve to fragment_group_qr_show through
 * ViewDataBinding. The versions without a component use DataBindingUtil's default component.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.groupAdatar.NineGridImageView;
import com.zaldemex.library.widget.view.FyTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentGroupQrShowBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final QMUIRoundButton btnBottom;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView ivQr;

    @NonNull
    public final NineGridImageView ngivGroupAvatar;

    @NonNull
    public final QMUILinearLayout rlCenterShadow;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatImageView toolbarBack;

    @NonNull
    public final TextView tvBottomPrompt;

    @NonNull
    public final FyTextView tvMemberCount;

    @NonNull
    public final FyTextView tvName;

    /**
     * Each argument is stored once and never reassigned. _localFieldCount tells ViewDataBinding
     * how many observable fields it must track for this binding.
     */
    protected FragmentGroupQrShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, QMUIRoundButton btnBottom, CollapsingToolbarLayout collapsingToolbar,
        ImageView ivQr, NineGridImageView ngivGroupAvatar, QMUILinearLayout rlCenterShadow,
        Toolbar toolbar, AppCompatImageView toolbarBack, TextView tvBottomPrompt,
        FyTextView tvMemberCount, FyTextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnBottom = btnBottom;
        this.collapsingToolbar = collapsingToolbar;
        this.ivQr = ivQr;
        this.ngivGroupAvatar = ngivGroupAvatar;
        this.rlCenterShadow = rlCenterShadow;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
        this.tvBottomPrompt = tvBottomPrompt;
        this.tvMemberCount = tvMemberCount;
        this.tvName = tvName;
    }

    @NonNull
    public static FragmentGroupQrShowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupQrShowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the root view is added to the given parent. The binding is
        // returned either way.
        return ViewDataBinding.<FragmentGroupQrShowBinding>inflateInternal(inflater, R.layout.fragment_group_qr_show, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGroupQrShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component delegation for inflating without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupQrShowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached with no parent, so no parent layout params are applied and the caller
        // places the root.
        return ViewDataBinding.<FragmentGroupQrShowBinding>inflateInternal(inflater, R.layout.fragment_group_qr_show, null, false, component);
    }
    @NonNull
    public static FragmentGroupQrShowBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupQrShowBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view and the fragment_group_qr_show layout id.
        // The cast relies on that layout resolving to this class.
        return (FragmentGroupQrShowBinding)bind(component, view, R.layout.fragment_group_qr_show);
    }
}
