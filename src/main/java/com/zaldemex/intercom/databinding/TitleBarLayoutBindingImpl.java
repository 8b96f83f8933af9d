/*
 * Concrete binding for title_bar_layout with no variables and no observed fields, so its only
 * state is a dirty-flag word. Construction maps the layout's views into a six-slot array, hands
 * them to the parent's fields, marks the binding dirty and requests a rebind. executeBindings
 * later only clears the flags. Every read and write of the flags is synchronized on the instance.
 */
package com.zaldemex.intercom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;

public class TitleBarLayoutBindingImpl extends TitleBarLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array; slot 0 holds the root, so the five
        // ids fill slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_left, 1);
        sViewsWithIds.put(R.id.title_bar_title, 2);
        sViewsWithIds.put(R.id.title_bar_right, 3);
        sViewsWithIds.put(R.id.title_bar_confirm, 4);
        sViewsWithIds.put(R.id.title_bar_bottom_line, 5);
    }

    public TitleBarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the array size: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TitleBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach fields through the map above; for example, title_bar_confirm was put at 4,
        // so bindings[4] becomes titleBarConfirm, and bindings[5] becomes the bottom line.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.titleBar.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first binding pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables or fields to track separately;
                // it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the all-ones starting value, counts as pending.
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
        // With zero local fields passed to super, nothing is observed, so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only resets the flags;
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
