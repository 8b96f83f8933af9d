/*
 * Links the registration layout's views to the fields of FragmentLiteRegisterBinding and has no
 * variables or expressions to bind. The constructor fills a 14-slot view array: it keeps slot 0 as
 * the root and passes slots 1–13 to the base class by id. Its dirty flags only record whether a
 * binding pass is pending, and executeBindings clears them without touching any view.
 */
package com.zaldemex.intercom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.FixedEditText;
import com.zaldemex.intercom.ui.widget.view.PasswordToggleEditText;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public class FragmentLiteRegisterBindingImpl extends FragmentLiteRegisterBinding {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.iv_top_icon, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.et_verify_code, 5);
        sViewsWithIds.put(R.id.btn_get_code, 6);
        sViewsWithIds.put(R.id.btn_register, 7);
        sViewsWithIds.put(R.id.ll_user_protocol, 8);
        sViewsWithIds.put(R.id.cb_user_protocol, 9);
        sViewsWithIds.put(R.id.tv_user_protocol, 10);
        sViewsWithIds.put(R.id.ll_improve, 11);
        sViewsWithIds.put(R.id.cb_improve, 12);
        sViewsWithIds.put(R.id.tv_improve, 13);
    }

    // views
    @NonNull
    private final QMUIWindowInsetLayout rootLayout;

    public FragmentLiteRegisterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: one for the root plus the thirteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentLiteRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order. For example, btnGetCode is slot 6
        // and tvUserProtocol is slot 10.
        super(bindingComponent, root, 0
                , (QMUIRoundButton) bindings[6]
                , (QMUIRoundButton) bindings[7]
                , (AppCompatCheckBox) bindings[12]
                , (AppCompatCheckBox) bindings[9]
                , (PasswordToggleEditText) bindings[4]
                , (FixedEditText) bindings[3]
                , (AppCompatEditText) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[8]
                , (QMUITopBarLayout) bindings[1]
                , (QMUISpanTouchFixTextView) bindings[13]
                , (QMUISpanTouchFixTextView) bindings[10]
        );
        rootLayout = (QMUIWindowInsetLayout) bindings[0];
        // Clears the root's binding tag after mapBindings has used it.
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks one pass as pending, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because there is nothing to track except whether a pass is
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing: any id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields (field count 0), so nothing reports a change.
        return false;
    }

    // dirtyFlag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // Only clears the pending flag under the lock. No view is changed here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
