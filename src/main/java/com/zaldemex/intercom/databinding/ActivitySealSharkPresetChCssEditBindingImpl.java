/*
 * Concrete binding for activity_seal_shark_preset_ch_css_edit. Its constructor has
 * ViewDataBinding.mapBindings walk the inflated tree once, filling an eight-slot array: slot 0 is
 * the root LinearLayout, slot 1 the included title bar binding, and slots 2 to 7 the views listed
 * in sViewsWithIds. No variables are bound, so the only state is mDirtyFlags. invalidateAll and
 * changes in the title bar binding set those flags, and executeBindings clears them.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings also pass the call on
 * to the title bar binding.
 */
package com.zaldemex.intercom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;

public class ActivitySealSharkPresetChCssEditBindingImpl extends ActivitySealSharkPresetChCssEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count 8 matches the size of the bindings array. setIncludes records that the view at
        // index 0 holds one include of title_bar_layout, whose binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_layout"},
            new int[] {1},
            new int[] {R.layout.title_bar_layout});
        // Each id maps to its slot in the bindings array, and the constructor reads the slots back
        // by index; for example, fl_rx_tone lands in slot 4 and becomes flRxTone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channel_name, 2);
        sViewsWithIds.put(R.id.channel_number, 3);
        sViewsWithIds.put(R.id.fl_rx_tone, 4);
        sViewsWithIds.put(R.id.tv_rx_tone, 5);
        sViewsWithIds.put(R.id.fl_tx_tone, 6);
        sViewsWithIds.put(R.id.tv_tx_tone, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set; the constructor's invalidateAll then overwrites it with 0x2, so a
     * first executeBindings still runs.
     */
    private long mDirtyFlags = -1L;
    public ActivitySealSharkPresetChCssEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySealSharkPresetChCssEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, which holds the title bar
        // binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (com.zaldemex.intercom.databinding.TitleBarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the layout puts on the root view, once mapBindings has used it.
        this.mboundView0.setTag(null);
        // Registers the title bar binding, so its changes arrive in onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.sealSharePresetTitleBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        sealSharePresetTitleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sealSharePresetTitleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every id without storing the value, since no binding expression here reads
     * a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sealSharePresetTitleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSealSharePresetTitleBarLayout((com.zaldemex.intercom.databinding.TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets flag 0x1 and returns true, which lets the base class schedule a rebind;
     * any other field id is ignored and returns false.
     */
    private boolean onChangeSealSharePresetTitleBarLayout(com.zaldemex.intercom.databinding.TitleBarLayoutBinding SealSharePresetTitleBarLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the same lock used to set them, before the nested title bar
        // binding runs its own pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(sealSharePresetTitleBarLayout);
    }
    /* flag mapping
        flag 0 (0x1L): sealSharePresetTitleBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
