/*
 * Connects the one-key calling layout's two buttons to its handler. mapBindings collects eight
 * views, the constructor passes seven to the superclass, and setHandler stores the handler, sets
 * dirty bit 0 and requests a rebind. invalidateAll sets bit 1 so that the first pass runs. In a
 * pass where bit 0 or bit 1 is set, executeBindings wraps a non-null handler in one reused
 * OnClickListenerImpl and sets it on both the set and remove contact buttons; a null handler
 * leaves both with a null listener.
 */
package com.zaldemex.intercom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;

public class FragmentDeviceOneKeyCallingBindingImpl extends FragmentDeviceOneKeyCallingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 3 to 7 are found by ID. Indices 1 and 2, the set and remove contact buttons, are
        // the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.not_set_contact_layout, 4);
        sViewsWithIds.put(R.id.et_input_id, 5);
        sViewsWithIds.put(R.id.had_set_contact_layout, 6);
        sViewsWithIds.put(R.id.tv_contact_id, 7);
    }
    // views
    @NonNull
    private final com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mHandlerOnClickedAndroidViewViewOnClickListener;

    public FragmentDeviceOneKeyCallingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 holds the root at index 0 and indices 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceOneKeyCallingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The entries are cast in the superclass parameter order: [2] remove button, [1] set
        // button, [5] ID input, [6] layout shown when a contact is set, [4] layout shown when none
        // is set, [3] top bar, [7] contact ID text.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // The button and root tags are cleared before setRootTag attaches this binding to root.
        this.btnRemoveContact.setTag(null);
        this.btnSetContact.setTag(null);
        this.mboundView0 = (com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment discards a pending bit 0, but that is safe because
                // executeBindings tests the mask 0x3 and reads mHandler fresh on each pass.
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
        // Only variable ID 2 is accepted, and it is sent to setHandler; other IDs return false,
        // and a value of another type fails the cast.
        if (2 == variableId) {
            setHandler((com.zaldemex.intercom.device.mi3gw.fragment.DeviceOneKeyCallingFragment.HandleListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler is stored before the bit is set and before notifyPropertyChanged(2), so the next
     * executeBindings sees the new value.
     */
    public void setHandler(@Nullable com.zaldemex.intercom.device.mi3gw.fragment.DeviceOneKeyCallingFragment.HandleListener Handler) {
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
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and reset under the lock so that a concurrent setHandler leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldemex.intercom.device.mi3gw.fragment.DeviceOneKeyCallingFragment.HandleListener handler = mHandler;
        android.view.View.OnClickListener handlerOnClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // handler != null
            boolean handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {
                // One wrapper is reused across passes; setValue only changes which handler it
                // calls.
                if (mHandlerOnClickedAndroidViewViewOnClickListener == null) {
                    mHandlerOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                mHandlerOnClickedAndroidViewViewOnClickListener.setValue(handler);

                handlerOnClickedAndroidViewViewOnClickListener = mHandlerOnClickedAndroidViewViewOnClickListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons share one listener, and onClicked receives the button that was clicked.
            this.btnRemoveContact.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.btnSetContact.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
        }
    }
    /**
     * Passes each click to value.onClicked. setValue returns null for a null value and otherwise
     * returns this, and executeBindings ignores that return value.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zaldemex.intercom.device.mi3gw.fragment.DeviceOneKeyCallingFragment.HandleListener value;
        public OnClickListenerImpl setValue(com.zaldemex.intercom.device.mi3gw.fragment.DeviceOneKeyCallingFragment.HandleListener value) {
            this.value = value;
            return value == null ? null : this;
        }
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
