/*
 * Concrete binding for fragment_location_permission that sends clicks on the agree and exit
 * buttons to one handler. setOnHandlerClick stores the handler and sets dirty bit 0x1, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears those flags under the object lock,
 * then reapplies the listener to both buttons when either bit is set. One OnClickListenerImpl is
 * created on first use and retargeted on each rebind.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldemex.intercom.R;

public class FragmentLocationPermissionBindingImpl extends FragmentLocationPermissionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the text view and the button row are found by id, in slots 3 and 4. The buttons sit in
     * slots 1 and 2 and the root in slot 0, and the constructor untags all three.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.permission_info, 3);
        sViewsWithIds.put(R.id.layout_action_button, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mOnHandlerClickOnClickedAndroidViewViewOnClickListener;

    public FragmentLocationPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLocationPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes btnAgree and slot 1 becomes btnExit; the casts follow the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[3]
            );
        this.btnAgree.setTag(null);
        this.btnExit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pass that sets the listeners on both buttons to null, since no handler is
        // stored yet.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable accepted, and it matches the id passed to
        // notifyPropertyChanged in setOnHandlerClick.
        if (3 == variableId) {
            setOnHandlerClick((com.zaldemex.intercom.ui.fragment.LocationPermissionActivity.HandleListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnHandlerClick(@Nullable com.zaldemex.intercom.ui.fragment.LocationPermissionActivity.HandleListener OnHandlerClick) {
        this.mOnHandlerClick = OnHandlerClick;
        synchronized(this) {
            // Guarded by the same lock that executeBindings uses to read and clear the flags.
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a handler set during a pass raises a new
            // bit and causes another pass.
            mDirtyFlags = 0;
        }
        com.zaldemex.intercom.ui.fragment.LocationPermissionActivity.HandleListener onHandlerClick = mOnHandlerClick;
        android.view.View.OnClickListener onHandlerClickOnClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: setOnHandlerClick(null) leaves the listener null, so both buttons lose
                // click handling; a non-null handler yields the shared listener instead.
                if (onHandlerClick != null) {
                    // read onHandlerClick::onClicked
                    onHandlerClickOnClickedAndroidViewViewOnClickListener = (((mOnHandlerClickOnClickedAndroidViewViewOnClickListener == null) ? (mOnHandlerClickOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnHandlerClickOnClickedAndroidViewViewOnClickListener).setValue(onHandlerClick));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAgree.setOnClickListener(onHandlerClickOnClickedAndroidViewViewOnClickListener);
            this.btnExit.setOnClickListener(onHandlerClickOnClickedAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onHandlerClick
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zaldemex.intercom.ui.fragment.LocationPermissionActivity.HandleListener value;
        public OnClickListenerImpl setValue(com.zaldemex.intercom.ui.fragment.LocationPermissionActivity.HandleListener value) {
            this.value = value;
            // When handed to setOnClickListener, a null result clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Both buttons reach the same onClicked, and the view argument tells them apart.
            this.value.onClicked(arg0); 
        }
    }
}
