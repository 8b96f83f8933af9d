/*
 * Connects the permission-request screen's two buttons to one click handler. The constructor maps
 * five view slots, passes four views to the superclass and marks all bindings dirty.
 * setOnHandlerClick stores the handler, sets dirty bit 0x1 and requests a rebind. executeBindings
 * clears the dirty bits under the object lock and gives both buttons a single reused listener, or
 * null when no handler is set.
 */
package com.zaldemex.intercom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;

public class ActivityPermissionRequestBindingImpl extends ActivityPermissionRequestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 3 and 4 are found by ID here. Slot 0 is the root, and slots 1 and 2 are the
        // two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.permission_info, 3);
        sViewsWithIds.put(R.id.layout_action_button, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mOnHandlerClickOnClickedAndroidViewViewOnClickListener;

    public ActivityPermissionRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots cover indexes 0 to 4. This count must grow if more views are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so bindings[2] is btnAgree and
        // bindings[1] is btnExit, not the other way round.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[3]
            );
        // Only the two buttons and the root have their tags reset, because permissionInfo and
        // layoutActionButton were found by ID.
        this.btnAgree.setTag(null);
        this.btnExit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Together with the handler bit 0x1 it forms the
                // mask 0x3 that executeBindings checks.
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
        // Variable ID 3 is the click handler. Any other ID returns false so the caller knows it
        // was not applied.
        if (3 == variableId) {
            setOnHandlerClick((com.zaldemex.intercom.PermissionRequestActivity.HandleListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnHandlerClick(@Nullable com.zaldemex.intercom.PermissionRequestActivity.HandleListener OnHandlerClick) {
        // The field is written before the bit, so the next pass sees the new handler.
        // notifyPropertyChanged(3) tells observers of this binding about the change.
        this.mOnHandlerClick = OnHandlerClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Taking and zeroing the bits inside one lock means a handler set mid-pass raises a
            // new bit and is bound on a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldemex.intercom.PermissionRequestActivity.HandleListener onHandlerClick = mOnHandlerClick;
        android.view.View.OnClickListener onHandlerClickOnClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the listener stays null, so both buttons lose their click
                // handling below.
                if (onHandlerClick != null) {
                    // read onHandlerClick::onClicked
                    onHandlerClickOnClickedAndroidViewViewOnClickListener = (((mOnHandlerClickOnClickedAndroidViewViewOnClickListener == null) ? (mOnHandlerClickOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnHandlerClickOnClickedAndroidViewViewOnClickListener).setValue(onHandlerClick));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons get the same listener, and the handler receives the clicked view, so it
            // has to tell Agree from Exit by that view.
            this.btnAgree.setOnClickListener(onHandlerClickOnClickedAndroidViewViewOnClickListener);
            this.btnExit.setOnClickListener(onHandlerClickOnClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zaldemex.intercom.PermissionRequestActivity.HandleListener value;
        public OnClickListenerImpl setValue(com.zaldemex.intercom.PermissionRequestActivity.HandleListener value) {
            this.value = value;
            // Returns this only for a non-null handler, so a null handler detaches the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Safe to dereference because the listener is only attached after a non-null handler
            // has been stored.
            this.value.onClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
