/*
 * Implements the channel edit screen's data binding over a 13-entry bindings array. A static table
 * assigns each view id a slot. The constructor casts the slots into the parent's fields and
 * registers the included title bar as a child binding. Dirty flags track pending work:
 * invalidateAll sets 0x2, a title bar change sets 0x1, and executeBindings clears them and rebinds
 * only the title bar, because the layout has no variables.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySealChannelEditBindingImpl extends ActivitySealChannelEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 must equal the array size in the public constructor: slot 0 is the root, slot 1 the
        // title bar, and slots 2 to 12 the eleven id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The root at index 0 includes one title_bar_layout, whose binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_layout"},
            new int[] {1},
            new int[] {com.zaldemex.intercom.R.layout.title_bar_layout});
        // The slot numbers here are the indexes the private constructor casts, so the two must
        // change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldemex.intercom.R.id.channel_index, 2);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.et_channel_edit_name, 3);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.fl_rx_freq, 4);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.tv_rx_freq, 5);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.fl_tx_freq, 6);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.tv_tx_freq, 7);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.fl_rx_tone, 8);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.tv_rx_tone, 9);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.fl_tx_tone, 10);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.tv_tx_tone, 11);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.btn_delete, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySealChannelEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 13 slots using sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySealChannelEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for the title bar, which is handled as local field 0. The
        // arguments follow the parent's parameter order; for example, btnDelete comes first, from
        // slot 12.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (com.zaldemex.intercom.ui.widget.view.ClearEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (com.zaldemex.intercom.databinding.TitleBarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout from slot 0 has its tag cleared after mapping.
        this.mboundView0.setTag(null);
        // The title bar becomes a child, so it is rebound whenever this binding is rebound.
        setContainedBinding(this.sealChannelEditTitleBarLayout);
        setRootTag(root);
        // The first rebind is requested here, during construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 bit with 0x2. The next line invalidates the title bar
                // itself, so its state is still refreshed.
                mDirtyFlags = 0x2L;
        }
        sealChannelEditTitleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, means pending. Otherwise
            // the title bar's own state decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sealChannelEditTitleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id and value, null included, returns true and
        // nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the title bar child.
        sealChannelEditTitleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar. Other ids return false and do not schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSealChannelEditTitleBarLayout((com.zaldemex.intercom.databinding.TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSealChannelEditTitleBarLayout(com.zaldemex.intercom.databinding.TitleBarLayoutBinding SealChannelEditTitleBarLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets 0x1 and returns true to request a rebind.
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
        synchronized(this) {
            // Clearing before the work lets a change that arrives during the rebind set a new flag
            // and trigger another pass.
            mDirtyFlags = 0;
        }
        // Only the title bar child has bindings to execute.
        executeBindingsOn(sealChannelEditTitleBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sealChannelEditTitleBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
