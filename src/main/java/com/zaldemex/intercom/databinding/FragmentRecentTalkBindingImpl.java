/*
 * Concrete binding for fragment_recent_talk: it maps the layout's views into an array and hands
 * them to FragmentRecentTalkBinding. Nothing here evaluates variables or observed fields, so the
 * dirty flag is the only state. The constructor sets that flag through invalidateAll, which also
 * requests a rebind, and executeBindings merely clears it.
 */
package com.zaldemex.intercom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;

public class FragmentRecentTalkBindingImpl extends FragmentRecentTalkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot in the bindings array. Slot 0 is reserved for the root, which is why
        // mapBindings is asked for 6 slots for five ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.cur_talk_status, 2);
        sViewsWithIds.put(R.id.voice_prompt, 3);
        sViewsWithIds.put(R.id.voice_prompt_checkBox, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRecentTalkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRecentTalkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slots above: rv_list was put at 5, so bindings[5] is the
        // RecyclerView, and bindings[0] is the root LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.zaldemex.library.widget.view.SwitchButton) bindings[4]
            );
        this.rootLayout.setTag(null);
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
        // Accepts any id and value, stores nothing and reports success.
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
            // Clearing the flag under the lock is all a rebind does here. After it,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
