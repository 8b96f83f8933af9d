/*
 * Concrete binding for fragment_user_info. It maps the inflated tree into an array of views,
 * passes them to the abstract parent and keeps the root layout for itself. There are no variables
 * or expressions, so a rebind only clears the dirty flag, and the methods just track whether a
 * rebind is pending.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldemex.intercom.R;

public class FragmentUserInfoBindingImpl extends FragmentUserInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.top_bg, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.iv_is_device, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_id, 6);
        sViewsWithIds.put(R.id.btn_bottom1, 7);
        sViewsWithIds.put(R.id.btn_bottom2, 8);
    }
    // views
    @NonNull
    private final com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetRelativeLayout mboundView0;

    public FragmentUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so btnBottom1
        // comes first though it sits in slot 7. The 0 means no fields are observed.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables. The field starts with all
                // bits set, and this narrows it to 0x1.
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
