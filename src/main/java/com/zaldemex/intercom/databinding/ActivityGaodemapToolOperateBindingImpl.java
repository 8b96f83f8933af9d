/*
 * Ties the views of the gaodemap tool layout to one binding object and binds the included title
 * bar as a child binding. The public constructor asks mapBindings to fill an 8-slot array from the
 * root. The private one then casts each slot into the parent's fields, registers the title bar and
 * marks everything dirty. Rebind work is tracked in one long of dirty bits: invalidateAll and
 * title bar changes set bits, executeBindings clears them and forwards to the title bar, and
 * hasPendingBindings checks both.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGaodemapToolOperateBindingImpl extends ActivityGaodemapToolOperateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_layout"},
            new int[] {1},
            new int[] {com.zaldemex.intercom.R.layout.title_bar_layout});
        // Each id is mapped to the array slot its view lands in, and slots 2 to 7 are read back by
        // these indexes in the private constructor, so a number changed here has to change in the
        // matching cast there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldemex.intercom.R.id.mapView, 2);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.map_icon_zoom_layout, 3);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.map_icon_zoom_big_iv, 4);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.map_icon_zoom_small_iv, 5);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.map_icon_my_locate_iv, 6);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.map_tool_kit_bottom_layout, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGaodemapToolOperateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGaodemapToolOperateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the title bar, watched as local field 0, is
        // the only one.
        super(bindingComponent, root, 1
            , (com.zaldemex.intercom.databinding.TitleBarLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.amap.api.maps.TextureMapView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the title bar treat this binding as its container, so a rebind it requests is
        // scheduled through this one.
        setContainedBinding(this.gdMapTitleBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        gdMapTitleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Example: right after construction mDirtyFlags is 0x2, so this returns true at once;
        // after executeBindings has zeroed it, the answer depends only on the title bar.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gdMapTitleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        gdMapTitleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGdMapTitleBarLayout((com.zaldemex.intercom.databinding.TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGdMapTitleBarLayout(com.zaldemex.intercom.databinding.TitleBarLayoutBinding GdMapTitleBarLayout, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; any other id leaves the flags alone
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are zeroed under the lock before the child runs, so a change that arrives
            // during the child's pass sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(gdMapTitleBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gdMapTitleBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
