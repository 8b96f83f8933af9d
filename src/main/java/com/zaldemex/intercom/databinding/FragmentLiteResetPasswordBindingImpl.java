/*
 * Links the password-reset layout's views to the fields of FragmentLiteResetPasswordBinding and
 * has no variables or expressions. The constructor fills a 9-slot view array, keeps slot 0 as the
 * root and passes slots 1–8 to the base class. The dirty flags only mark a pending pass, which
 * executeBindings clears without changing any view.
 */
package com.zaldemex.intercom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.PasswordToggleEditText;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class FragmentLiteResetPasswordBindingImpl extends FragmentLiteResetPasswordBinding {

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
        sViewsWithIds.put(R.id.ll_reset_container, 3);
        sViewsWithIds.put(R.id.et_password_new, 4);
        sViewsWithIds.put(R.id.et_password_confirm, 5);
        sViewsWithIds.put(R.id.btn_action, 6);
        sViewsWithIds.put(R.id.ll_success_container, 7);
        sViewsWithIds.put(R.id.btn_goto_login, 8);
    }

    // views
    @NonNull
    private final QMUIConstraintLayout rootLayout;

    public FragmentLiteResetPasswordBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentLiteResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order. For example, btnGotoLogin is slot 8
        // and etPasswordNew is slot 4.
        super(bindingComponent, root, 0
                , (QMUIRoundButton) bindings[6]
                , (QMUIRoundButton) bindings[8]
                , (PasswordToggleEditText) bindings[5]
                , (PasswordToggleEditText) bindings[4]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[7]
                , (QMUITopBarLayout) bindings[1]
        );
        rootLayout = (QMUIConstraintLayout) bindings[0];
        // Clears the root's binding tag once mapBindings has used it.
        rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one pass pending, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing ever reports a change.
        return false;
    }

    // dirtyFlag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // Clears the pending flag under the lock. No view is touched.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
