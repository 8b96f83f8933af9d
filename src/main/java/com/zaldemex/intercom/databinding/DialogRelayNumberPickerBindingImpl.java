/*
 * Turns the relay tone picker dialog's view tree into typed fields. mapBindings walks the tree
 * once, puts the root in slot 0 and each id listed in sViewsWithIds in its slot, and the private
 * constructor hands those slots to the base class. After that the only state is mDirtyFlags,
 * guarded by the instance lock. invalidateAll sets it and schedules a rebind, and executeBindings
 * clears it, since no expressions are bound.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldemex.intercom.R;

/**
 * Binds the relay tone picker dialog. It declares no variables; every view is found by id.
 */
public class DialogRelayNumberPickerBindingImpl extends DialogRelayNumberPickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers start at 1 because slot 0 is the root, so seven ids plus the root give the
        // count of 8 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.np_tone_type, 2);
        sViewsWithIds.put(R.id.np_tone_value, 3);
        sViewsWithIds.put(R.id.dialog_bottom_top_split, 4);
        sViewsWithIds.put(R.id.button_container, 5);
        sViewsWithIds.put(R.id.button_negative, 6);
        sViewsWithIds.put(R.id.button_positive, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogRelayNumberPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogRelayNumberPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            , (com.zaldemex.intercom.ui.widget.view.NumberPickerView) bindings[2]
            , (com.zaldemex.intercom.ui.widget.view.NumberPickerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The root's plain tag is cleared, and setRootTag then attaches this binding to the root
        // so it can be found from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings has run and reset the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
