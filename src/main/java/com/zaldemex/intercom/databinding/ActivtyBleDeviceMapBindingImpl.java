/*
 * Concrete binding for activty_ble_device_map. The constructor resolves every tagged view in one
 * pass through mapBindings and hands them to the parent's fields. It then marks the binding dirty
 * so that a rebind is scheduled. The layout declares no variables, so setVariable, onFieldChange
 * and executeBindings update no views; executeBindings only clears mDirtyFlags. hasPendingBindings
 * reports whether any flag is still set, and every read or write of mDirtyFlags happens under the
 * instance lock.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldemex.intercom.R;

public class ActivtyBleDeviceMapBindingImpl extends ActivtyBleDeviceMapBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, which
        // has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.title_bar_left, 2);
        sViewsWithIds.put(R.id.title_bar_title, 3);
        sViewsWithIds.put(R.id.title_bar_right, 4);
        sViewsWithIds.put(R.id.mapView, 5);
        sViewsWithIds.put(R.id.bottom_channel_display_layout, 6);
        sViewsWithIds.put(R.id.bottom_channel_layout_name, 7);
        sViewsWithIds.put(R.id.bottom_channel_layout_number, 8);
        sViewsWithIds.put(R.id.iv_nsew, 9);
        sViewsWithIds.put(R.id.map_icon_my_locate_iv, 10);
        sViewsWithIds.put(R.id.map_icon_zoom_layout, 11);
        sViewsWithIds.put(R.id.map_icon_zoom_big_iv, 12);
        sViewsWithIds.put(R.id.map_icon_zoom_small_iv, 13);
        sViewsWithIds.put(R.id.map_icon_location_share_iv, 14);
        sViewsWithIds.put(R.id.map_kit_iv, 15);
        sViewsWithIds.put(R.id.map_switch_type_btn, 16);
        sViewsWithIds.put(R.id.top_have_mcu_update_layout, 17);
        sViewsWithIds.put(R.id.top_mcu_update_tv, 18);
        sViewsWithIds.put(R.id.top_mcu_update_immediately, 19);
        sViewsWithIds.put(R.id.top_have_mcu_update_close, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivtyBleDeviceMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the root at index 0 plus indices 1 to 20 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivtyBleDeviceMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices pair with the parent constructor's parameter order, not the sViewsWithIds order;
        // for example mapIconLocationShareIv takes bindings[14] while the next argument,
        // mapIconMyLocateIv, takes bindings[10]. Changing either list must keep these pairs
        // matched.
        super(bindingComponent, root, 0
            , (com.zaldemex.intercom.ui.widget.view.ShadowLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.amap.api.maps.TextureMapView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (com.zaldemex.intercom.ui.widget.view.ShadowLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on root so it can be found
        // from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so executeBindings is scheduled and clears the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with one bit; no variables exist, so one
                // bit covers everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
            // Clearing is the whole job, since no expressions are bound to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
