/*
 * Connects the app settings layout to its click handler. The constructor maps the view tree into
 * eight slots, passes the views to the superclass and queues a first rebind. setHandler marks bit
 * 0x1 and queues work; executeBindings takes and clears the flags under the lock, then gives the
 * clear-cache and system-permission rows one shared listener that forwards clicks to the handler.
 * A null handler leaves both rows with a null listener.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldemex.intercom.R;

public class FragmentAppSettingBindingImpl extends FragmentAppSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 7 come from view ids. Slots 0 to 2 (the root and the two rows) come from
        // binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_back, 6);
        sViewsWithIds.put(R.id.appCacheSize, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mHandlerOnClickedAndroidViewViewOnClickListener;

    public FragmentAppSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: indexes 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAppSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, hence onFieldChange returns false. Views are passed in
        // superclass parameter order; for example, bindings[7] (the cache size text) is second.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.llClearCache.setTag(null);
        this.llSystemPermission.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records the binding on the root so the library can look it up from that view.
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass runs and installs null listeners until a
        // handler is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops the all-ones initial value; bit 0x2 alone still matches
                // the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Id 2 is the handler; other ids return false. A wrong value type fails at the cast with
        // ClassCastException.
        if (2 == variableId) {
            setHandler((com.zaldemex.intercom.ui.fragment.tab.me.AppSettingFragment.HandleListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.zaldemex.intercom.ui.fragment.tab.me.AppSettingFragment.HandleListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // OR preserves a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers at once; the listener change waits for the queued rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swap under the lock, so changes that arrive during this pass set new bits and get
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldemex.intercom.ui.fragment.tab.me.AppSettingFragment.HandleListener handler = mHandler;
        android.view.View.OnClickListener handlerOnClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (handler != null) {
                    // One wrapper is created lazily and reused. setValue returns it only for a
                    // non-null handler, otherwise the local stays null.
                    handlerOnClickedAndroidViewViewOnClickListener = (((mHandlerOnClickedAndroidViewViewOnClickListener == null) ? (mHandlerOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickedAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // Taken for dirtyFlags 0x1, 0x2 or 0x3. A null listener here removes click handling from
        // both rows.
        if ((dirtyFlags & 0x3L) != 0) {

            this.llClearCache.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.llSystemPermission.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zaldemex.intercom.ui.fragment.tab.me.AppSettingFragment.HandleListener value;
        public OnClickListenerImpl setValue(com.zaldemex.intercom.ui.fragment.tab.me.AppSettingFragment.HandleListener value) {
            this.value = value;
            // Null in, null out, so a wrapper with no handler is never attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the clicked view along, so the handler can serve both rows.
            this.value.onClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
