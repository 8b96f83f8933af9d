/*
 * Binds the member-add layout to a fixed set of views. mapBindings walks the inflated tree and
 * stores each view whose id appears in sViewsWithIds at its assigned slot, and the private
 * constructor casts those slots into the superclass fields. The layout declares no variables or
 * expressions, so the dirty flag only records that a rebind is pending, and executeBindings just
 * clears it. Construction ends with invalidateAll, which schedules that first empty pass.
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
import com.zaldemex.intercom.ui.widget.view.QuickIndexBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FragmentMemberAddBindingImpl extends FragmentMemberAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root layout, so the six ids take slots 1 to 6 and the bindings
        // array needs 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
        sViewsWithIds.put(R.id.qib_right_index_bar, 4);
        sViewsWithIds.put(R.id.tv_center_index, 5);
        sViewsWithIds.put(R.id.rv_search_list, 6);
    }
    // views
    @NonNull
    private final QMUIWindowInsetLinearLayout mboundView0;

    public FragmentMemberAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMemberAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast must match the widget type at
        // that slot in the layout.
        super(bindingComponent, root, 0
            , (FixedEditText) bindings[2]
            , (QuickIndexBar) bindings[4]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[6]
            , (QMUITopBarLayout) bindings[1]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (QMUIWindowInsetLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a later bind call on the same view finds
        // this instance.
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
