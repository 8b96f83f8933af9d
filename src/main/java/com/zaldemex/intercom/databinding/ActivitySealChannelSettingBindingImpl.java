/*
 * Turns the views of the seal channel settings layout into the typed fields of
 * ActivitySealChannelSettingBinding and tracks, in one dirty-flag word, whether a rebind is
 * pending. The public constructor has mapBindings fill a 19-slot array, with the root at slot 0
 * and each id-mapped view at its slot. The private constructor then casts those slots into the
 * base class fields and ends with invalidateAll. invalidateAll sets mDirtyFlags,
 * hasPendingBindings reads it and executeBindings clears it, each under the object's lock.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldemex.intercom.R;

/**
 * Binds the seal channel settings screen. It declares no variables; every view is found by id, in the
 * same layout order as the shark version of this screen.
 */
public class ActivitySealChannelSettingBindingImpl extends ActivitySealChannelSettingBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
     * slots run from 1 to 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.title_bar_left, 2);
        sViewsWithIds.put(R.id.channel_name, 3);
        sViewsWithIds.put(R.id.normal_channel_number, 4);
        sViewsWithIds.put(R.id.normal_css_channel_layout, 5);
        sViewsWithIds.put(R.id.normal_rx_css_value, 6);
        sViewsWithIds.put(R.id.normal_tx_css_value, 7);
        sViewsWithIds.put(R.id.special_channel_layout, 8);
        sViewsWithIds.put(R.id.special_rx_channel_number, 9);
        sViewsWithIds.put(R.id.special_tx_channel_number, 10);
        sViewsWithIds.put(R.id.special_css_channel_layout, 11);
        sViewsWithIds.put(R.id.special_rx_css_value, 12);
        sViewsWithIds.put(R.id.special_tx_css_value, 13);
        sViewsWithIds.put(R.id.click_to_edit_channel, 14);
        sViewsWithIds.put(R.id.tab_layout, 15);
        sViewsWithIds.put(R.id.container, 16);
        sViewsWithIds.put(R.id.bottom_transparent_layout, 17);
        sViewsWithIds.put(R.id.fab, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySealChannelSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 must stay one more than the largest slot in sViewsWithIds. Adding slot 19 to the
        // table without raising it would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields to the base class because this binding observes nothing.
     */
    private ActivitySealChannelSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Slot 0 holds the root LinearLayout, which mapBindings places there itself rather than by
        // id lookup.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs, although here that rebind only clears
        // the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing the read in hasPendingBindings and the reset in
        // executeBindings.
        synchronized(this) {
                // One bit suffices because the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the scheduled executeBindings can take the lock to
        // clear the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because the field starts as all
            // ones and the constructor's invalidateAll then sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable is stored, and the call returns true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, since the constructor passes 0 local fields, so
        // no change is reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a rebind only resets the dirty flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
