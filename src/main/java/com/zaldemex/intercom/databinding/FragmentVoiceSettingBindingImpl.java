/*
 * Connects the voice settings screen layout to a click handler. setHandler stores the listener and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2; both then request a rebind. executeBindings
 * takes and clears the dirty bits under the object lock. When either bit is set, it wraps the
 * handler in one reused OnClickListenerImpl and installs it on all three ItemView rows. The
 * constructor calls invalidateAll, so the first pass always runs, even before a handler exists,
 * and leaves the rows with no click listener.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zaldemex.intercom.R;

public class FragmentVoiceSettingBindingImpl extends FragmentVoiceSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the top_bar id to slot 4 of the array that mapBindings fills; the constructor reads
     * that slot as the QMUITopBarLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 4);
    }
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIWindowInsetLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mHandlerOnClickedAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public FragmentVoiceSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots hold the root at index 0 and the mapped views at indexes 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVoiceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is the count of observed fields, and zero matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
            , (com.zaldemex.library.widget.view.ItemView) bindings[2]
            , (com.zaldemex.library.widget.view.ItemView) bindings[1]
            , (com.zaldemex.library.widget.view.ItemView) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views, so the views keep no tag
        // once mapped.
        this.itemKeyBeep.setTag(null);
        this.itemStartupBeep.setTag(null);
        this.itemVoice.setTag(null);
        this.mboundView0 = (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; nothing is lost
                // because executeBindings tests both bits together.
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
        // Id 2 is the handler variable, the same id passed to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (2 == variableId) {
            setHandler((com.zaldemex.intercom.device.lite.fragment.LiteSettingVoiceFragment.HandleListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zaldemex.intercom.device.lite.fragment.LiteSettingVoiceFragment.HandleListener Handler) {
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
        synchronized(this) {
            // Copying and zeroing inside the lock means a setHandler call made while bindings run
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldemex.intercom.device.lite.fragment.LiteSettingVoiceFragment.HandleListener Handler = mHandler;
        android.view.View.OnClickListener handlerOnClickedAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so
        // listeners are applied even with no handler.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the listener stays null, so the calls below remove the rows'
                // click listeners.
                if (Handler != null) {
                    // read handler::onClicked
                    handlerOnClickedAndroidViewViewOnClickListener = (((mHandlerOnClickedAndroidViewViewOnClickListener == null) ? (mHandlerOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickedAndroidViewViewOnClickListener).setValue(Handler));
                }
        }
        // All three rows share one listener, so the handler tells them apart by the View passed to
        // onClicked.
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemKeyBeep.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.itemStartupBeep.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.itemVoice.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zaldemex.intercom.device.lite.fragment.LiteSettingVoiceFragment.HandleListener value;
        public OnClickListenerImpl setValue(com.zaldemex.intercom.device.lite.fragment.LiteSettingVoiceFragment.HandleListener value) {
            this.value = value;
            // Returns null for a null value, so a cleared handler yields no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the handler.
            this.value.onClicked(arg0); 
        }
    }
}
