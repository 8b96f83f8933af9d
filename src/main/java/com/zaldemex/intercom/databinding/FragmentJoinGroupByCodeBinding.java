/*
 * Declares typed handles for the join-group-by-code screen: an editable text field at the top, an
 * initiator section with avatar and name, a bottom text area, a bottom button and a top bar. Every
 * inflate and bind overload ends in a library call tied to the fragment_join_group_by_code layout.
 * The result is cast to this type, which a concrete subclass fills through the protected
 * constructor. Overloads that take no component use DataBindingUtil's default one.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

@SuppressWarnings("unused")
public abstract class FragmentJoinGroupByCodeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomTvsLayout;

    @NonNull
    public final QMUIRoundButton btnBottom;

    @NonNull
    public final QMUIRadiusImageView ivInitiatorAvatar;

    @NonNull
    public final LinearLayout llInitiatorInfo;

    @NonNull
    public final EditText topEt;

    @NonNull
    public final QMUITopBarLayout topbar;

    @NonNull
    public final TextView tvInitiatorName;

    /**
     * The parameters are sorted by field name, not by layout order, so a subclass must pass each
     * cast view in exactly this sequence or views land in the wrong fields. For example, topEt
     * comes before topbar because uppercase E sorts before lowercase b.
     */
    protected FragmentJoinGroupByCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomTvsLayout
        , QMUIRoundButton btnBottom
        , QMUIRadiusImageView ivInitiatorAvatar
        , LinearLayout llInitiatorInfo
        , EditText topEt
        , QMUITopBarLayout topbar
        , TextView tvInitiatorName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTvsLayout = bottomTvsLayout;
        this.btnBottom = btnBottom;
        this.ivInitiatorAvatar = ivInitiatorAvatar;
        this.llInitiatorInfo = llInitiatorInfo;
        this.topEt = topEt;
        this.topbar = topbar;
        this.tvInitiatorName = tvInitiatorName;
    }

    @NonNull
    public static FragmentJoinGroupByCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentJoinGroupByCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Passes root and attachToRoot straight through. With attachToRoot false, the caller must
        // attach the returned root view.
        return (FragmentJoinGroupByCodeBinding)inflateInternal(inflater, R.layout.fragment_join_group_by_code, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static FragmentJoinGroupByCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentJoinGroupByCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (FragmentJoinGroupByCodeBinding)inflateInternal(inflater, R.layout.fragment_join_group_by_code, null, false, _bindingComponent);
    }
    @NonNull
    public static FragmentJoinGroupByCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentJoinGroupByCodeBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view should be the root of a fragment_join_group_by_code inflation, since the cast
        // relies on the binding built for that layout.
        return (FragmentJoinGroupByCodeBinding)bind(_bindingComponent, view, R.layout.fragment_join_group_by_code);
    }
}
