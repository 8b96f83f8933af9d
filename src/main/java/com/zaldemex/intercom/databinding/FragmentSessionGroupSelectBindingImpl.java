/*
 * Binds the fragment_session_group_select layout, which has no variables or observed fields. The
 * constructor gathers seven views through mapBindings, passes six to the parent and registers
 * itself on the root. After that, the only moving part is the mDirtyFlags bit, which invalidateAll
 * sets, hasPendingBindings tests and executeBindings resets.
 */
package com.zaldemex.intercom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.FixedEditText;
import com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class FragmentSessionGroupSelectBindingImpl extends FragmentSessionGroupSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the six views with IDs. Together with root slot 0 this gives the count
        // of 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.tv_select_member, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
        sViewsWithIds.put(R.id.btn_bottom, 5);
        sViewsWithIds.put(R.id.rv_search_list, 6);
    }
    /**
     * All bits set at first, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final QMUIWindowInsetLinearLayout mboundView0;

    public FragmentSessionGroupSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSessionGroupSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes must match the table. rv_list is slot 4 and rv_search_list is slot 6, and both
        // cast to RecyclerView, so mixing them up would swap the lists with no error.
        super(bindingComponent, root, 0
            , (QMUIRoundButton) bindings[5]
            , (FixedEditText) bindings[2]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[6]
            , (QMUITopBarLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (QMUIWindowInsetLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which lets DataBindingUtil.getBinding find it
        // again from that view.
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind for the newly built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write ordered against the read in hasPendingBindings and the
                // reset in executeBindings.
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
        // There are no variables, so the argument is ignored and true is reported for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no expressions to apply; it only resets the flag, ending the pending
            // state.
            mDirtyFlags = 0;
        }
    }
}
