/*
 * Fills the hx map tool binding from a 10-slot array built by mapBindings: slot 0 is the root
 * RelativeLayout, slot 1 the included title bar, and slots 2 to 9 the views listed by id. Pending
 * work is tracked in one long of dirty bits, set by invalidateAll and by title bar changes and
 * cleared in executeBindings before the title bar's own bindings run. setVariable accepts the
 * handler variable and stores it through setHandler.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHxMapToolOperateBindingImpl extends ActivityHxMapToolOperateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_layout"},
            new int[] {1},
            new int[] {com.zaldemex.intercom.R.layout.title_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldemex.intercom.R.id.mapView, 2);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.ic_logo, 3);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.map_icon_zoom_layout, 4);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.map_icon_zoom_big_iv, 5);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.map_icon_zoom_small_iv, 6);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.layout_map_icon_my_locate_iv, 7);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.map_icon_my_locate_iv, 8);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.map_tool_kit_bottom_layout, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityHxMapToolOperateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityHxMapToolOperateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Bindings are cast in the order the parent constructor declares its parameters, not in
        // slot order: icLogo comes from slot 3, while mapView, declared later, comes from slot 2.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.amap.api.maps.TextureMapView) bindings[2]
            , (com.zaldemex.intercom.databinding.TitleBarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit here; bits 0x1 and 0x2 stay reserved for titleBar
                // and handler, as the mapping at the end of the class shows.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted: setVariable(2, listener) stores it and returns true, while
        // setVariable(7, x) leaves mHandler unchanged and returns false. A non-null object of
        // another type makes the cast throw ClassCastException.
        if (2 == variableId) {
            setHandler((com.zaldemex.intercom.device.netDevice.mihx.MapHxToolOperateActivity.HandleListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zaldemex.intercom.device.netDevice.mihx.MapHxToolOperateActivity.HandleListener Handler) {
        // Only the field is written; no dirty bit is set, no rebind is requested, and
        // executeBindings does not read mHandler.
        this.mHandler = Handler;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.zaldemex.intercom.databinding.TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.zaldemex.intercom.databinding.TitleBarLayoutBinding TitleBar, int fieldId) {
        // Title bar changes with field id 0 set bit 0x1 and count as a change; other field ids set
        // nothing and return false.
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
            // Clearing under the lock first means a change raised while the title bar rebinds sets
            // a new bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
