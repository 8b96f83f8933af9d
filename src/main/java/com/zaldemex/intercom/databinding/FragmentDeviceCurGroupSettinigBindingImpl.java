/*
 * Concrete binding for the current-group settings layout: it finds the views once, then keeps the
 * three clickable items' listeners in step with the handler. setHandler and invalidateAll set bits
 * in mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those
 * bits and, if either bit was set, installs one shared listener on all three items, or removes it
 * when the handler is null. The shared OnClickListenerImpl forwards every click, with the clicked
 * view, to the handler's onClicked.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.mi3gw.fragment.DeviceCurGroupSettingFragment;

public class FragmentDeviceCurGroupSettinigBindingImpl extends FragmentDeviceCurGroupSettinigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found only by id take slots 4 to 9 of the bindings array. Slots 0 to 3 hold the
        // root and the three clickable items, whose tags the constructor clears after lookup.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 4);
        sViewsWithIds.put(R.id.top_setting_layout, 5);
        sViewsWithIds.put(R.id.current_group_title, 6);
        sViewsWithIds.put(R.id.current_group_layout, 7);
        sViewsWithIds.put(R.id.listen_group_title, 8);
        sViewsWithIds.put(R.id.listen_group_layout, 9);
    }
    @NonNull
    private final com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mHandlerOnClickedAndroidViewViewOnClickListener;

    public FragmentDeviceCurGroupSettinigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The library fills a ten-slot array, indexes 0 to 9, before the private constructor
        // receives it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceCurGroupSettinigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are tracked. Each cast relies
        // on its slot index holding a view of that type.
        super(bindingComponent, root, 0
            , (com.zaldemex.library.widget.view.ItemView) bindings[2]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.zaldemex.library.widget.view.ItemView) bindings[1]
            , (com.zaldemex.library.widget.view.ItemView) bindings[3]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[4]
            );
        this.curGroupItem.setTag(null);
        this.doubleGroupMonitor.setTag(null);
        this.listenGroupItem.setTag(null);
        this.mboundView0 = (com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so it can be looked up from it later.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this call replaces that
        // with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending handler bit is dropped. That is harmless
                // because 0x2 alone passes the same 0x3 mask in executeBindings.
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
        // Only id 2, the handler, is accepted; any other id returns false. A non-handler object
        // passed with id 2 throws ClassCastException.
        if (2 == variableId) {
            setHandler((com.zaldemex.intercom.device.mi3gw.fragment.DeviceCurGroupSettingFragment.HandleListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zaldemex.intercom.device.mi3gw.fragment.DeviceCurGroupSettingFragment.HandleListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The bit is set before observers are notified and the rebind is requested, so a
            // rebind caused by either sees the new handler.
            mDirtyFlags |= 0x1L;
        }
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
            // Reads and clears in one locked step, so a bit that a concurrent setHandler sets
            // after this point is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldemex.intercom.device.mi3gw.fragment.DeviceCurGroupSettingFragment.HandleListener handler = mHandler;
        OnClickListenerImpl handlerOnClickedListener = null;

        // Example: a fresh binding holds 0x2 and setHandler makes it 0x3. 0x3 & 0x3 is non-zero,
        // so the listener is rebuilt once for both changes.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler the listener stays null, so the three items lose their click
            // listeners below.
            if (handler != null) {
                // reuse one listener instance, pointed at the current handler
                if (mHandlerOnClickedAndroidViewViewOnClickListener == null) {
                    mHandlerOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                handlerOnClickedListener = mHandlerOnClickedAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        // Uses the same mask as the check above, so listeners are applied exactly when they were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.curGroupItem.setOnClickListener(handlerOnClickedListener);
            this.doubleGroupMonitor.setOnClickListener(handlerOnClickedListener);
            this.listenGroupItem.setOnClickListener(handlerOnClickedListener);
        }
    }
    /**
     * Every access shown holds this object's monitor; any non-zero value is what
     * hasPendingBindings reports as pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * One instance per binding is reused across rebinds, so a new handler only repoints this
         * field.
         */
        private DeviceCurGroupSettingFragment.HandleListener value;
        public OnClickListenerImpl setValue(DeviceCurGroupSettingFragment.HandleListener value) {
            this.value = value;
            // A null handler gives null, so the caller can pass the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // All three items share this listener, so the handler must tell them apart by the view
            // it receives.
            this.value.onClicked(arg0); 
        }
    }
}
