/*
 * Gives typed access to the batch configuration screen's action button, image, top bar, subtitle
 * and detail text. The inflate and bind factories pass the fragment_batch_configuration layout id
 * to the data binding library, which builds the concrete binding. No bindable variables exist, so
 * content is set by code through these view fields.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBatchConfigurationBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnAction;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivImage;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBarLayout topBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDetail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSubtitle;
    /**
     * The concrete binding supplies the views in this parameter order, and each is kept in a final
     * field.
     */
    protected FragmentBatchConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount, com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnAction, androidx.appcompat.widget.AppCompatImageView ivImage, com.qmuiteam.qmui.widget.QMUITopBarLayout topBar, androidx.appcompat.widget.AppCompatTextView tvDetail, androidx.appcompat.widget.AppCompatTextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.ivImage = ivImage;
        this.topBar = topBar;
        this.tvDetail = tvDetail;
        this.tvSubtitle = tvSubtitle;
    }
    @NonNull
    public static FragmentBatchConfigurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate() instead.
     */
    @NonNull
    @Deprecated
    public static FragmentBatchConfigurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters.
        return ViewDataBinding.<FragmentBatchConfigurationBinding>inflateInternal(inflater, com.zaldemex.intercom.R.layout.fragment_batch_configuration, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBatchConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate() instead.
     */
    @NonNull
    @Deprecated
    public static FragmentBatchConfigurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the inflated root is neither attached nor given parent layout parameters.
        return ViewDataBinding.<FragmentBatchConfigurationBinding>inflateInternal(inflater, com.zaldemex.intercom.R.layout.fragment_batch_configuration, null, false, component);
    }
    public static FragmentBatchConfigurationBinding bind(@NonNull View view) {
        // For a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind() instead.
     */
    @Deprecated
    public static FragmentBatchConfigurationBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast relies on the view being this layout's root; the layout id picks the binding type.
        return (FragmentBatchConfigurationBinding)bind(component, view, com.zaldemex.intercom.R.layout.fragment_batch_configuration);
    }
}
