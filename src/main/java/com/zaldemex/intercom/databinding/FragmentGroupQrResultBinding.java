/*
 * Holds typed references to the six id-tagged views of the fragment_group_qr_result layout and
 * declares no bindable variables. The static inflate and bind methods all resolve to that layout
 * and let ViewDataBinding produce the concrete binding. The overloads without a component fall
 * back to DataBindingUtil's default component. Every field is final and set once in the
 * constructor.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.groupAdatar.NineGridImageView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentGroupQrResultBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton btnBottom;

    @NonNull
    public final NineGridImageView ngivGroupAvatar;

    @NonNull
    public final QMUILinearLayout rlBottomShadow;

    @NonNull
    public final QMUITopBarLayout topbar;

    @NonNull
    public final TextView tvIdOrCount;

    @NonNull
    public final TextView tvName;

    /**
     * Arguments arrive in the order FragmentGroupQrResultBindingImpl reads them from its bindings
     * array, which passes 0 for the local field count.
     */
    protected FragmentGroupQrResultBinding(Object _bindingComponent, View _root,
        int _localFieldCount, QMUIRoundButton btnBottom, NineGridImageView ngivGroupAvatar,
        QMUILinearLayout rlBottomShadow, QMUITopBarLayout topbar, TextView tvIdOrCount,
        TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBottom = btnBottom;
        this.ngivGroupAvatar = ngivGroupAvatar;
        this.rlBottomShadow = rlBottomShadow;
        this.topbar = topbar;
        this.tvIdOrCount = tvIdOrCount;
        this.tvName = tvName;
    }

    @NonNull
    public static FragmentGroupQrResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupQrResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root becomes a child of root. Otherwise root, if
        // non-null, only supplies layout params.
        return ViewDataBinding.<FragmentGroupQrResultBinding>inflateInternal(inflater, R.layout.fragment_group_qr_result, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGroupQrResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component delegation for inflating without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupQrResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is used, so the caller adds the returned root view itself.
        return ViewDataBinding.<FragmentGroupQrResultBinding>inflateInternal(inflater, R.layout.fragment_group_qr_result, null, false, component);
    }
    @NonNull
    public static FragmentGroupQrResultBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupQrResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the binding that ViewDataBinding resolves for fragment_group_qr_result.
        return (FragmentGroupQrResultBinding)bind(component, view, R.layout.fragment_group_qr_result);
    }
}
