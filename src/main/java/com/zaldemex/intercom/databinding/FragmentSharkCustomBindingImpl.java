/*
 * Maps the shark custom page's root frame, its list, the empty view and the progress bar into
 * fields; with no variables, a rebind only clears the dirty flag.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldemex.intercom.R;

/**
 * Binds the shark custom channel page. No variables; views found by id, in the same layout order
 * as the seal version of this page.
 */
public class FragmentSharkCustomBindingImpl extends FragmentSharkCustomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root, so list, empty view and progress bar take slots 1 to 3.
        sViewsWithIds.put(R.id.rv_shark, 1);
        sViewsWithIds.put(R.id.tv_empty_view, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSharkCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root and three mapped views. The progress bar in slot 3 is passed
        // first, and the empty view in slot 2 is passed last.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSharkCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (com.zaldemex.intercom.ui.widget.view.RecyclerViewEmptySupport) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones start value with 0x1, so a new binding reports pending work
        // until its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // No observable is registered, because the base got a local field count of 0, so this
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to views, so a rebind only resets the flags to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
