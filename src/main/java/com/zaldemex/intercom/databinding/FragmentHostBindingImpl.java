/*
 * Fills the host settings binding from an inflated tree whose root is a window-inset layout. One
 * tree walk yields an array of fourteen entries, the root in slot 0 and thirteen id-tagged views
 * after it, and the private constructor casts each slot into the parent's fields. With no
 * variables or observed fields, the binding state is just a dirty-flag word held under this
 * object's lock. invalidateAll sets it and asks for a rebind, executeBindings resets it to zero,
 * and hasPendingBindings tests it.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public class FragmentHostBindingImpl extends FragmentHostBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_debug, 1);
        sViewsWithIds.put(R.id.et_poc_host, 2);
        sViewsWithIds.put(R.id.et_audio_host, 3);
        sViewsWithIds.put(R.id.env_group, 4);
        sViewsWithIds.put(R.id.radio_prod, 5);
        sViewsWithIds.put(R.id.radio_test, 6);
        sViewsWithIds.put(R.id.radio_stress, 7);
        sViewsWithIds.put(R.id.cb_mipoc, 8);
        sViewsWithIds.put(R.id.cb_m303, 9);
        sViewsWithIds.put(R.id.log_path, 10);
        sViewsWithIds.put(R.id.btn_save, 11);
        sViewsWithIds.put(R.id.btn_upload_log, 12);
        sViewsWithIds.put(R.id.top_bar, 13);
    }
    // views
    @NonNull
    private final QMUIWindowInsetLayout rootLayout;

    public FragmentHostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers slot 0 for the root plus slots 1 to 13 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[11]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[12]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.RadioGroup) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[13]
            );
        this.rootLayout = (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after the fields and the root tag are set, so the first scheduled rebind sees
        // a complete binding.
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
        // Reads under the same lock that invalidateAll and executeBindings write under, so a check
        // from another thread sees the latest write to the long flag.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
