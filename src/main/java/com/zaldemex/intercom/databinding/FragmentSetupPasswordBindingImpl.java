/*
 * Binding for fragment_setup_password that has no variables and no observed fields. mapBindings
 * collects nine views, the eight that have IDs go to the parent, and the coordinator root gets
 * this binding attached. From then on, mDirtyFlags is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.zaldemex.intercom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.PasswordToggleEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class FragmentSetupPasswordBindingImpl extends FragmentSetupPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view ID gets a slot from 1 to 8, with 0 reserved for the root, which is why
        // mapBindings receives 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_back, 4);
        sViewsWithIds.put(R.id.et_password_old, 5);
        sViewsWithIds.put(R.id.et_password_new, 6);
        sViewsWithIds.put(R.id.et_password_confirm, 7);
        sViewsWithIds.put(R.id.btn_action, 8);
    }
    /**
     * Starts as all bits set, so the binding counts as pending before its first rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public FragmentSetupPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSetupPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the table. The old, new and confirm password fields sit in slots 5, 6
        // and 7 and are passed as 7, 6, 5 to match the parameter order. Because all three are the
        // same type, wrong indexes would silently swap the fields.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (QMUIRoundButton) bindings[8]
            , (CollapsingToolbarLayout) bindings[2]
            , (PasswordToggleEditText) bindings[7]
            , (PasswordToggleEditText) bindings[6]
            , (PasswordToggleEditText) bindings[5]
            , (Toolbar) bindings[3]
            , (AppCompatImageView) bindings[4]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding can return it from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Changed under the binding's lock so it stays consistent with the check in
                // hasPendingBindings and the reset in executeBindings.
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
        // No variables are declared, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the rebind only clears the flag.
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
