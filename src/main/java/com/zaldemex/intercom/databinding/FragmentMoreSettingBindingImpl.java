/*
 * Binds the more-settings layout to a click handler: four item rows all forward clicks to one
 * handler object passed in through setHandler or setVariable. Changes are recorded as bits in
 * mDirtyFlags under a lock, a rebind is requested, and executeBindings later takes and clears
 * those bits and installs or removes the shared click listener. The root window-inset layout and
 * the top bar are held but never receive bound values.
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

public class FragmentMoreSettingBindingImpl extends FragmentMoreSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the top bar is found by id, into slot 5; mapBindings fills slots 0 to 4, the root
        // and the four item rows, from the layout itself.
        sViewsWithIds.put(R.id.top_bar, 5);
    }
    // views
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIWindowInsetLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlerOnClickedAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set, so a binding is pending until the first executeBindings. Bit 0x1
     * marks a handler change and bit 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    public FragmentMoreSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, indices 0 to 5, matching the highest index read in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private FragmentMoreSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zaldemex.library.widget.view.ItemView) bindings[2]
            , (com.zaldemex.library.widget.view.ItemView) bindings[1]
            , (com.zaldemex.library.widget.view.ItemView) bindings[3]
            , (com.zaldemex.library.widget.view.ItemView) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[5]
            );
        // Tags are cleared after mapping; setRootTag then records this binding on the root view.
        this.itemBannedOnBusy.setTag(null);
        this.itemKeylessToTalk.setTag(null);
        this.itemSquelchLevel.setTag(null);
        this.itemWideNarrowBand.setTag(null);
        this.mboundView0 = (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the click listeners are set even if no handler is ever
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing; bit 0x2 still falls inside the 0x3 mask
                // that executeBindings tests.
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
        // Variable id 2 is the only one this binding accepts; it is the same id passed to
        // notifyPropertyChanged in setHandler.
        if (2 == variableId) {
            setHandler((com.zaldemex.intercom.device.lite.fragment.LiteSettingMoreFragment.HandleListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zaldemex.intercom.device.lite.fragment.LiteSettingMoreFragment.HandleListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // OR keeps any bits already pending, so an earlier invalidation is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the field count passed up is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setHandler call made while binding runs sets
        // fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldemex.intercom.device.lite.fragment.LiteSettingMoreFragment.HandleListener handler = mHandler;
        OnClickListenerImpl handlerOnClickedAndroidViewViewOnClickListener = null;

        // Mask 0x3 matches either a handler change (0x1) or a full invalidation (0x2); for
        // example, after invalidateAll the flags are 0x2 and 0x2 & 0x3 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the listener stays null, so the four rows below get their
                // click listeners removed.
                if (handler != null) {
                    // read handler::onClicked
                    handlerOnClickedAndroidViewViewOnClickListener = (((mHandlerOnClickedAndroidViewViewOnClickListener == null) ? (mHandlerOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickedAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All four rows share one listener instance; the handler receives the clicked view and
            // must tell the rows apart itself.
            this.itemBannedOnBusy.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.itemKeylessToTalk.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.itemSquelchLevel.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.itemWideNarrowBand.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zaldemex.intercom.device.lite.fragment.LiteSettingMoreFragment.HandleListener value;
        /**
         * Returning null for a null value lets the caller install no listener at all instead of
         * one with nothing to call.
         */
        public OnClickListenerImpl setValue(com.zaldemex.intercom.device.lite.fragment.LiteSettingMoreFragment.HandleListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight through to the handler's onClicked.
            this.value.onClicked(arg0); 
        }
    }
}
