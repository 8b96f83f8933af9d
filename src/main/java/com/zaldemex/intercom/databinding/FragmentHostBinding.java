/*
 * Declares typed handles for the host settings screen: two host text inputs, a radio group with
 * three buttons, two check boxes, a log path label, save and upload-log buttons, a debug section
 * and a top bar. Each static inflate and bind method ends in one of two library calls keyed to the
 * fragment_host layout, so the object returned is a concrete subclass that filled these fields.
 * Overloads without a component argument pass DataBindingUtil's default component, and those that
 * take one are deprecated. The fields are final and set once in the constructor, so the views
 * can't be swapped after creation.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

@SuppressWarnings("unused")
public abstract class FragmentHostBinding extends ViewDataBinding {

    @NonNull
    public final QMUIRoundButton btnSave;

    @NonNull
    public final QMUIRoundButton btnUploadLog;

    @NonNull
    public final CheckBox cbM303;

    @NonNull
    public final CheckBox cbMipoc;

    @NonNull
    public final RadioGroup envGroup;

    @NonNull
    public final TextInputEditText etAudioHost;

    @NonNull
    public final TextInputEditText etPocHost;

    @NonNull
    public final LinearLayout layoutDebug;

    @NonNull
    public final TextView logPath;

    @NonNull
    public final RadioButton radioProd;

    @NonNull
    public final RadioButton radioStress;

    @NonNull
    public final RadioButton radioTest;

    @NonNull
    public final QMUITopBarLayout topBar;

    /**
     * Takes each view the subclass has already resolved and stores it in its field.
     * _localFieldCount tells the base class how many observable fields to track, and the subclass
     * shown passes 0.
     */
    protected FragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton btnSave
        , QMUIRoundButton btnUploadLog
        , CheckBox cbM303
        , CheckBox cbMipoc
        , RadioGroup envGroup
        , TextInputEditText etAudioHost
        , TextInputEditText etPocHost
        , LinearLayout layoutDebug
        , TextView logPath
        , RadioButton radioProd
        , RadioButton radioStress
        , RadioButton radioTest
        , QMUITopBarLayout topBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.btnUploadLog = btnUploadLog;
        this.cbM303 = cbM303;
        this.cbMipoc = cbMipoc;
        this.envGroup = envGroup;
        this.etAudioHost = etAudioHost;
        this.etPocHost = etPocHost;
        this.layoutDebug = layoutDebug;
        this.logPath = logPath;
        this.radioProd = radioProd;
        this.radioStress = radioStress;
        this.radioTest = radioTest;
        this.topBar = topBar;
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (FragmentHostBinding)inflateInternal(inflater, R.layout.fragment_host, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (FragmentHostBinding)inflateInternal(inflater, R.layout.fragment_host, null, false, _bindingComponent);
    }
    @NonNull
    public static FragmentHostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHostBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must come from the fragment_host layout, because the layout id is what selects
        // the binding type before the cast.
        return (FragmentHostBinding)bind(_bindingComponent, view, R.layout.fragment_host);
    }
}
