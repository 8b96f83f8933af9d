/*
 * Binds the channel-setting layout through the data-binding library. A static table maps 18 view
 * ids to slots in a 19-entry array, and mapBindings fills that array from the inflated tree. The
 * constructor then hands the slots to the parent class in the parent's own argument order. No
 * variables or observed fields are bound, so the invalidateAll, hasPendingBindings and
 * executeBindings cycle only records and clears a pending rebind.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldemex.intercom.R;

public class ActivitySharkChannelSettingBindingImpl extends ActivitySharkChannelSettingBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * highest slot, 18 for fab, sets the array size of 19 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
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
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySharkChannelSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySharkChannelSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the parent constructor's order, not slot order: bindings[17] comes first
        // because bottom_transparent_layout is the first argument. The 0 is the count of observed
        // fields, matching onFieldChange always returning false.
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
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag left on the root view; setRootTag then records this binding on the
        // root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right after construction, so hasPendingBindings reports true
        // until the first executeBindings.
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
            // Clearing the flags is all a rebind does here, since no expressions are bound;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 1, because
     * field initializers run before the rest of the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
