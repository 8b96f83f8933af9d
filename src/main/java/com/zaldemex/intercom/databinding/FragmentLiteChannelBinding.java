/*
 * Declares typed handles for the channel screen: a channel board with a name label, an empty
 * board, a content board, title and detail labels, receive and send frequency labels, a backup row
 * with an arrow, a divider, a RecyclerView and a top bar. All inflate and bind overloads resolve
 * to a library call tied to the fragment_lite_channel layout. The returned object is a subclass
 * that set these final fields through the protected constructor. Overloads without a component
 * argument supply DataBindingUtil's default component, and the deprecated ones let callers pass
 * their own.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

@SuppressWarnings("unused")
public abstract class FragmentLiteChannelBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout contentBoard;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout emptyBoard;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final RelativeLayout llChannelBoard;

    /**
     * A Space takes room in the layout but draws nothing.
     */
    @NonNull
    public final Space placeHolder;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlChannelBackup;

    @NonNull
    public final QMUITopBarLayout topBar;

    @NonNull
    public final TextView tvBoardDetail;

    @NonNull
    public final TextView tvBoardTitle;

    @NonNull
    public final TextView tvChannelName;

    @NonNull
    public final TextView tvReceiveFreq;

    @NonNull
    public final TextView tvSendFreq;

    /**
     * The view arguments must follow field-name order, which differs from their order in the
     * layout. The subclass depends on this sequence when it passes the cast array slots.
     */
    protected FragmentLiteChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout contentBoard
        , View divider
        , LinearLayout emptyBoard
        , AppCompatImageView ivArrow
        , RelativeLayout llChannelBoard
        , Space placeHolder
        , RecyclerView recyclerView
        , RelativeLayout rlChannelBackup
        , QMUITopBarLayout topBar
        , TextView tvBoardDetail
        , TextView tvBoardTitle
        , TextView tvChannelName
        , TextView tvReceiveFreq
        , TextView tvSendFreq
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBoard = contentBoard;
        this.divider = divider;
        this.emptyBoard = emptyBoard;
        this.ivArrow = ivArrow;
        this.llChannelBoard = llChannelBoard;
        this.placeHolder = placeHolder;
        this.recyclerView = recyclerView;
        this.rlChannelBackup = rlChannelBackup;
        this.topBar = topBar;
        this.tvBoardDetail = tvBoardDetail;
        this.tvBoardTitle = tvBoardTitle;
        this.tvChannelName = tvChannelName;
        this.tvReceiveFreq = tvReceiveFreq;
        this.tvSendFreq = tvSendFreq;
    }

    @NonNull
    public static FragmentLiteChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLiteChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot false, root still supplies layout parameters, but the caller must add
        // the view.
        return (FragmentLiteChannelBinding)inflateInternal(inflater, R.layout.fragment_lite_channel, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static FragmentLiteChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLiteChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (FragmentLiteChannelBinding)inflateInternal(inflater, R.layout.fragment_lite_channel, null, false, _bindingComponent);
    }
    @NonNull
    public static FragmentLiteChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLiteChannelBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Use this on a view inflated from fragment_lite_channel, because the cast expects the
        // binding the library builds for that layout.
        return (FragmentLiteChannelBinding)bind(_bindingComponent, view, R.layout.fragment_lite_channel);
    }
}
