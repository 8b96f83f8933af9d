/*
 * The settings layout is mapped into nine slots: the root at 0, the three clickable views at 1 to
 * 3 and the id-registered views at 4 to 8, which then go to the base class. setHandler stores a
 * click handler, raises dirty bit 0x1 and requests a rebind; invalidateAll raises bit 0x2.
 * executeBindings takes and clears the bits, and when either is set it wraps the current handler
 * in one reused OnClickListenerImpl and installs it on the unbind button, the one-key-calling row
 * and the device-info row.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldemex.intercom.R;

/**
 * Binds the device settings screen. The handler variable receives clicks on the device-info row,
 * the one-key-calling row and the unbind button; the handler tells them apart by view id.
 */
public class FragmentDeviceSettinigBindingImpl extends FragmentDeviceSettinigBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 to 3 hold the root and the tagged views, so views found by id start at 4.
        sViewsWithIds.put(R.id.topbar, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.iv_is_device, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_id, 8);
    }
    // views
    @NonNull
    private final com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mHandlerOnClickedAndroidViewViewOnClickListener;

    public FragmentDeviceSettinigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 9 is the highest slot, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceSettinigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
            , (com.zaldemex.library.widget.view.ItemView) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // The three clickable views sit in slots 1 to 3; their view tags are cleared once mapping
        // has placed them.
        this.btnUnbind.setTag(null);
        this.deviceColling.setTag(null);
        this.llDeviceInfo.setTag(null);
        this.mboundView0 = (com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass sees bit 0x2, so the click listeners are written even if setHandler is
        // never called; they stay null while no handler is set.
        invalidateAll();
    }

    /**
     * Sets the catch-all bit 0x2, which executeBindings tests under mask 0x3 together with the
     * handler bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 2 is accepted, the same id setHandler passes to notifyPropertyChanged; any other id
     * returns false and changes nothing. A value of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setHandler((com.zaldemex.intercom.device.mi3gw.fragment.DeviceSettingFragment.HandleListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is OR-ed in rather than assigned, so a pending 0x2 from invalidateAll survives.
     * Property callbacks are told about id 2 before requestRebind schedules executeBindings.
     */
    public void setHandler(@Nullable com.zaldemex.intercom.device.mi3gw.fragment.DeviceSettingFragment.HandleListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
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
        // Copies and zeroes the bits in one locked step, so a setHandler arriving mid-pass raises
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mHandler is read once so the null check and the wrapper both see the same value.
        com.zaldemex.intercom.device.mi3gw.fragment.DeviceSettingFragment.HandleListener handler = mHandler;
        android.view.View.OnClickListener handlerOnClickedAndroidViewViewOnClickListener = null;

        // Example: a fresh binding given a handler before its first frame holds 0x2 | 0x1 = 0x3,
        // and 0x3 & 0x3 is nonzero, so the listener is built.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null handler leaves the listener null, which removes the click listeners.
                if (handler != null) {
                    // The wrapper is created on first use and reused afterwards; setValue swaps in
                    // the current handler and returns the wrapper.
                    handlerOnClickedAndroidViewViewOnClickListener = (((mHandlerOnClickedAndroidViewViewOnClickListener == null) ? (mHandlerOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickedAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // The views are written only after the listener value is settled, with the same listener,
        // or null, on all three.
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the device-info row, the one-key-calling row and the unbind button react to the handler.
            this.btnUnbind.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.deviceColling.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.llDeviceInfo.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that onClick forwards to, replaced by setValue on each pass that has a
         * handler.
         */
        private com.zaldemex.intercom.device.mi3gw.fragment.DeviceSettingFragment.HandleListener value;
        /**
         * Returning null for a null handler lets the caller pass the result straight to
         * setOnClickListener, which then clears the listener.
         */
        public OnClickListenerImpl setValue(com.zaldemex.intercom.device.mi3gw.fragment.DeviceSettingFragment.HandleListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * When installed by executeBindings, value was non-null, since setValue returns null
         * otherwise; the clicked view is passed on unchanged.
         */
        @Override
        public void onClick(android.view.View arg0) {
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
