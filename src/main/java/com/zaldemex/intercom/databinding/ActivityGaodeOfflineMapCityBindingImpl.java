/*
 * Concrete binding for the offline map city layout. Static tables describe where the included
 * title bar and the expandable list land in the array that mapBindings fills from the view tree.
 * The constructor takes index 1 as the title bar binding and index 2 as the list; index 0 is the
 * root. Change tracking uses mDirtyFlags: bit 0x1 marks a change reported by the included title
 * bar binding, and bit 0x2 marks a full invalidation. executeBindings clears the flags and passes
 * the rebind on to the title bar.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGaodeOfflineMapCityBindingImpl extends ActivityGaodeOfflineMapCityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots, one for each index 0 to 2 read in the constructor. The include of
        // title_bar_layout inside the root, at index 0, is placed in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_layout"},
            new int[] {1},
            new int[] {com.zaldemex.intercom.R.layout.title_bar_layout});
        // Only the list is listed here, mapped to slot 2; mapBindings puts the root in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldemex.intercom.R.id.city_expandable_list_view, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGaodeOfflineMapCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must match the table entries and the indexes read in the private
        // constructor, or a slot would be missing.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityGaodeOfflineMapCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves local field id 0, which onFieldChange uses for the title
        // bar binding.
        super(bindingComponent, root, 1
            , (android.widget.ExpandableListView) bindings[2]
            , (com.zaldemex.intercom.databinding.TitleBarLayoutBinding) bindings[1]
            );
        // Registers the title bar binding as contained in this one, so its changes are reported
        // through onFieldChange and its rebinds are driven from here.
        setContainedBinding(this.gdOfflineTitleBarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapping used to find the root, leaving the view's tag free.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings runs. This also replaces the
        // all-ones initial value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under this object's lock, because change callbacks and
        // rebinding both touch them.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        gdOfflineTitleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has dirty bits or if the included title bar has
        // pending work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gdOfflineTitleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored: every id is answered with true and the value is ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included binding as well, so both use the same lifecycle
        // owner.
        gdOfflineTitleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title bar binding; any other id is not tracked and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeGdOfflineTitleBarLayout((com.zaldemex.intercom.databinding.TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGdOfflineTitleBarLayout(com.zaldemex.intercom.databinding.TitleBarLayoutBinding GdOfflineTitleBarLayout, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change id. It sets bit 0x1 and returns true so a
            // rebind is requested.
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
            // Flags are cleared before the work, so a change that arrives during execution sets
            // them again and is not lost.
            mDirtyFlags = 0;
        }
        // Nothing in this layout is bound directly; this pass only runs the title bar binding's
        // pending bindings.
        executeBindingsOn(gdOfflineTitleBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gdOfflineTitleBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
