/*
 * Concrete binding for the fragment_my layout that only locates views: no variables, no observable
 * fields and no bound expressions. Construction maps the view hierarchy into twelve slots, passes
 * them to the parent in its parameter order, then requests one rebind. That rebind only clears the
 * dirty flag, so after it hasPendingBindings reports false.
 */
package com.zaldemex.intercom.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 11; slot 0 is the root, which becomes rootLayout.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.topbarTitle, 2);
        sViewsWithIds.put(R.id.setting_user_info, 3);
        sViewsWithIds.put(R.id.setting_user_portrait, 4);
        sViewsWithIds.put(R.id.setting_user_name_text, 5);
        sViewsWithIds.put(R.id.setting_map_download, 6);
        sViewsWithIds.put(R.id.setting_product_instructions, 7);
        sViewsWithIds.put(R.id.setting_use_help, 8);
        sViewsWithIds.put(R.id.setting_more_question_feedback, 9);
        sViewsWithIds.put(R.id.setting_more_about_device, 10);
        sViewsWithIds.put(R.id.app_setting, 11);
    }

    /**
     * All bits set means a rebind is pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, indices 0 to 11, one for the root and one per id registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order; for example appSetting comes
        // from slot 11 and rootLayout from slot 0.
        super(bindingComponent, root, 0
            , (com.zaldemex.library.widget.view.ItemView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (com.zaldemex.library.widget.view.ItemView) bindings[6]
            , (com.zaldemex.library.widget.view.ItemView) bindings[10]
            , (com.zaldemex.library.widget.view.ItemView) bindings[9]
            , (com.zaldemex.library.widget.view.ItemView) bindings[7]
            , (com.zaldemex.library.widget.view.ItemView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[2]
            );
        // Only the root has its tag cleared, since the other views are found through the id map.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing is tracked separately.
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
        // No variables are declared here, so nothing is stored whatever the id; the result is true
        // for every call.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, binding only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
