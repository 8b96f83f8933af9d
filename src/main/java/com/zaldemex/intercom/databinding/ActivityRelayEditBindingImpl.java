/*
 * Implements the relay edit screen's data binding, where a static table assigns each view id a
 * slot in a 12-entry bindings array. The constructor casts those slots into the parent's typed
 * fields and registers the included title bar binding as a child. A long of dirty flags records
 * pending work: invalidateAll sets bit 0x2, a title bar change sets bit 0x1, and executeBindings
 * clears them and rebinds the title bar. The layout has no variables of its own, so each rebind
 * only forwards to that child.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRelayEditBindingImpl extends ActivityRelayEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 12 must equal the array size given to mapBindings in the constructor: slot 0
        // is the root, slot 1 the included title bar, and slots 2 to 11 the id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The root at index 0 includes one title_bar_layout, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_layout"},
            new int[] {1},
            new int[] {com.zaldemex.intercom.R.layout.title_bar_layout});
        // Each put gives a view id its slot number, and the private constructor reads the same
        // numbers. Changing a slot here needs the matching cast index changed there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldemex.intercom.R.id.et_relay_edit_name, 2);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.fl_relay_edit_up_freq, 3);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.tv_relay_edit_up_freq, 4);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.fl_relay_edit_down_freq, 5);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.tv_relay_edit_down_freq, 6);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.fl_relay_edit_up_tone, 7);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.tv_relay_edit_up_tone, 8);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.fl_relay_edit_down_tone, 9);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.tv_relay_edit_down_tone, 10);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.btn_relay_edit_delete, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRelayEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the views under root and fills a 12-slot array from sIncludes and
        // sViewsWithIds, and the private constructor then takes that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRelayEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering the title bar, which onFieldChange handles as
        // local field 0. Arguments follow the parent constructor's order, not slot order; for
        // example, the delete button comes first, from slot 11.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (com.zaldemex.intercom.ui.widget.view.ClearEditText) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (com.zaldemex.intercom.databinding.TitleBarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 holds the root LinearLayout, and its tag is cleared once it has been mapped.
        this.mboundView0.setTag(null);
        // Registering the included binding as a child makes its rebinds run from this binding.
        setContainedBinding(this.relayEditTitleBarLayout);
        setRootTag(root);
        // Runs invalidateAll so the first rebind is requested as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 title bar bit is replaced by 0x2. The
                // title bar is invalidated on the next line, so its change is still handled.
                mDirtyFlags = 0x2L;
        }
        relayEditTitleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value. Otherwise
            // the result depends on the title bar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (relayEditTitleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and the method returns true for
        // every id and value, null included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner to the title bar keeps both bindings on one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        relayEditTitleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar, the only field counted by the constructor's 1. Any other
        // id returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeRelayEditTitleBarLayout((com.zaldemex.intercom.databinding.TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRelayEditTitleBarLayout(com.zaldemex.intercom.databinding.TitleBarLayoutBinding RelayEditTitleBarLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets flag 0x1 and returns true to request a rebind; other field ids
            // are ignored.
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
            // Flags are cleared under the lock before the work starts. A change that arrives
            // during executeBindingsOn sets a fresh flag instead of being wiped.
            mDirtyFlags = 0;
        }
        // The title bar is the only part with bindings to run, because this layout has no
        // expressions of its own.
        executeBindingsOn(relayEditTitleBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): relayEditTitleBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
