/*
 * Turns the config file detail screen's view tree, rooted in a QMUIWindowInsetLinearLayout, into
 * the five typed fields of FragmentConfigFileDetailBinding. mapBindings fills a six-slot array
 * once, and the private constructor casts each slot and passes them in that class's parameter
 * order. mDirtyFlags is the only state: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it, each under the instance lock.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldemex.intercom.R;

/**
 * Binds the config file detail screen. No variables; views found by id.
 */
public class FragmentConfigFileDetailBindingImpl extends FragmentConfigFileDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The top bar gets slot 1 yet is passed last, since the base constructor's parameters end
        // with topBar.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.lite_recycler_view, 2);
        sViewsWithIds.put(R.id.mi3_tab_and_view_pager, 3);
        sViewsWithIds.put(R.id.mi3_tab_layout, 4);
        sViewsWithIds.put(R.id.mi3_view_pager, 5);
    }
    // views
    @NonNull
    private final com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout mboundView0;

    public FragmentConfigFileDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five ids plus the root in slot 0 give 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentConfigFileDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[1]
            );
        this.mboundView0 = (com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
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
        // The local field count is 0, so no observable field reaches here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so the pass only resets the flag that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
