/*
 * Concrete binding for activity_shark_channel_edit. It maps the inflated tree into an array of
 * views plus one included binding, then forwards them to the parent's fields. Only the included
 * title bar binding is observed: a change there sets a dirty flag. executeBindings sets no values
 * of its own; it clears the flags and runs the title bar's pending bindings. mDirtyFlags is read
 * and written under the instance lock.
 */
package com.zaldemex.intercom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaldemex.intercom.BR;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.ClearEditText;

public class ActivitySharkChannelEditBindingImpl extends ActivitySharkChannelEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots, one per bindings index from 0 to 12. Slot 0, the root, includes
        // title_bar_layout, and that binding is stored at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its index in the bindings array. For example, tv_rx_freq
        // maps to 4, so bindings[4], cast to TextView, becomes tvRxFreq in the constructor below.
        sViewsWithIds.put(R.id.et_channel_edit_name, 2);
        sViewsWithIds.put(R.id.fl_rx_freq, 3);
        sViewsWithIds.put(R.id.tv_rx_freq, 4);
        sViewsWithIds.put(R.id.fl_tx_freq, 5);
        sViewsWithIds.put(R.id.tv_tx_freq, 6);
        sViewsWithIds.put(R.id.fl_rx_tone, 7);
        sViewsWithIds.put(R.id.tv_rx_tone, 8);
        sViewsWithIds.put(R.id.fl_tx_tone, 9);
        sViewsWithIds.put(R.id.tv_tx_tone, 10);
        sViewsWithIds.put(R.id.btn_delete_layout, 11);
        sViewsWithIds.put(R.id.btn_delete, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySharkChannelEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and fills a 13-element array using the two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivitySharkChannelEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the included title bar binding, which is observed as
        // local field 0.
        super(bindingComponent, root, 1
                , (Button) bindings[12]
                , (LinearLayout) bindings[11]
                , (ClearEditText) bindings[2]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[7]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[9]
                , (TitleBarLayoutBinding) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.sharkChannelEditTitleBarLayout);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, invalidates the title bar
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0x2 has no field behind it. Setting it makes hasPendingBindings true until the
            // next executeBindings.
            mDirtyFlags = 0x2L;
        }
        sharkChannelEditTitleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding has dirty flags or the included title bar still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sharkChannelEditTitleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sharkChannelEditTitleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSharkChannelEditTitleBarLayout((TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSharkChannelEditTitleBarLayout(TitleBarLayoutBinding SharkChannelEditTitleBarLayout, int fieldId) {
        // Only a whole-object change, BR._all, sets flag 0x1 and returns true; any other field id
        // is reported as not handled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the work runs, so a change that arrives during execution
            // sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings in step with this one.
        executeBindingsOn(sharkChannelEditTitleBarLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharkChannelEditTitleBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
