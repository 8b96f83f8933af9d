/*
 * Concrete binding for the location strip layout. It has no variables and observes no fields, so a
 * binding pass does nothing but clear the dirty flag. The constructor lets mapBindings fill a
 * seven-slot array from the view tree. Slot 0 holds the RelativeLayout root and slots 1 to 6 come
 * from sViewsWithIds. The constructor then passes the slots to the parent constructor in its
 * parameter order, and finally schedules a first rebind through invalidateAll.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldemex.intercom.R;

public class MapHxToolKitBottomLocationLayoutBindingImpl extends MapHxToolKitBottomLocationLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The constructor reads these slots
        // by number, for example marker_location from slot 2 and tv_def from slot 1, so a slot
        // changed here must change the matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_def, 1);
        sViewsWithIds.put(R.id.marker_location, 2);
        sViewsWithIds.put(R.id.tv_location_tip, 3);
        sViewsWithIds.put(R.id.tv_longitude, 4);
        sViewsWithIds.put(R.id.tv_latitude, 5);
        sViewsWithIds.put(R.id.tv_distance, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public MapHxToolKitBottomLocationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one root slot plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MapHxToolKitBottomLocationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since no observable objects are tracked. The casts follow the parent
        // constructor's order, not slot order: slot 2 comes first, then 1, 6, 5, 3, 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[1]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[6]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[5]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[3]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root view so
        // it can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the one flag this class uses. requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. This includes the all-ones starting value and
            // the 1 set by invalidateAll.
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
            // With nothing to bind, the pass only resets the flags, so hasPendingBindings returns
            // false afterwards until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
