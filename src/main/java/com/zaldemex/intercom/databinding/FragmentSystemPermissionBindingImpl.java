/*
 * Attaches one click listener to twelve views of the system permission screen, so that each tap on
 * them reaches the single handler variable. setHandler stores the handler, sets bit 0 and asks for
 * a rebind, while invalidateAll sets bit 1 instead. executeBindings takes and clears the flags
 * under the lock. If either bit was set, it wraps the current handler in one cached
 * OnClickListenerImpl and puts that on the six tagged row views and the six value texts. The
 * wrapper's onClick hands the tapped view straight to the handler.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldemex.intercom.R;

/**
 * Binds the system permission screen. The handler variable receives clicks on the six permission
 * rows' left parts, which are found by tag, and on their values; the other views are found by id.
 */
public class FragmentSystemPermissionBindingImpl extends FragmentSystemPermissionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 to 6 hold the root and the tagged views, so views found by id start at 7.
        sViewsWithIds.put(R.id.collapsing_toolbar, 7);
        // Slots 7 to 15 are given to the nine views that are looked up by id.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.toolbar_back, 9);
        sViewsWithIds.put(R.id.notifyValue, 10);
        sViewsWithIds.put(R.id.cameraValue, 11);
        sViewsWithIds.put(R.id.locationValue, 12);
        sViewsWithIds.put(R.id.recordValue, 13);
        sViewsWithIds.put(R.id.storageValue, 14);
        sViewsWithIds.put(R.id.bleValue, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    // listeners
    @Nullable
    private OnClickListenerImpl mHandlerOnClickedAndroidViewViewOnClickListener;

    public FragmentSystemPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots are needed: the root at 0, the six tagged row views at 1 to 6, and the
        // nine id-mapped views at 7 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSystemPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only setOnClickListener is called on slots 1 to 6, so the plain View type is enough.
        // Clearing each tag removes the marker these views were matched by.
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag stores this binding on the root view.
        setRootTag(root);
        // This turns the all-ones start value into 0x2. The first executeBindings then runs the
        // listener block even if no handler has been set, so with a null handler all twelve views
        // get no listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning here, rather than OR-ing, drops a pending bit 0. The 0x2 value still
                // passes the 0x3 mask, and executeBindings reads mHandler again anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only these flags decide. The result stays true
            // from setHandler or invalidateAll until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the handler's variable id, the same one setHandler passes to
        // notifyPropertyChanged. Any other id returns false and the value is ignored.
        if (2 == variableId) {
            setHandler((com.zaldemex.intercom.ui.fragment.SystemPermissionFragment.HandleListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.zaldemex.intercom.ui.fragment.SystemPermissionFragment.HandleListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // OR keeps a pending bit 1, so invalidateAll followed by setHandler leaves 0x3, and
            // both cases lead to the same listener pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that the handler changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(2);
        // requestRebind schedules executeBindings rather than running it now. For example,
        // setHandler(a) then setHandler(b) before that pass gives one pass that uses b.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base got a local field count of 0, so only setHandler and invalidateAll can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setHandler that arrives
            // during the view updates sets a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once, so all twelve views get a listener built from the same
        // handler.
        com.zaldemex.intercom.ui.fragment.SystemPermissionFragment.HandleListener handler = mHandler;
        android.view.View.OnClickListener handlerOnClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null handler leaves the listener null, which removes the click listeners.
                if (handler != null) {
                    // The wrapper is created on first use and reused after that. setValue swaps
                    // its handler and returns the same object, so after setHandler(a) and then
                    // setHandler(b) the views hold the one wrapper, now pointing at b.
                    handlerOnClickedAndroidViewViewOnClickListener = (((mHandlerOnClickedAndroidViewViewOnClickListener == null) ? (mHandlerOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickedAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // The mask is the same as above: bit 0 (handler set) or bit 1 (full invalidation)
        // re-applies the listener, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each row's left part (its usage rule) and its value (the phone's settings).
            this.mboundView1.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            // The six value texts get the same listener as the row views, so one handler serves
            // all twelve.
            this.notifyValue.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.cameraValue.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.locationValue.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.recordValue.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.storageValue.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.bleValue.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler this wrapper forwards to; each setValue replaces it.
         */
        private com.zaldemex.intercom.ui.fragment.SystemPermissionFragment.HandleListener value;
        public OnClickListenerImpl setValue(com.zaldemex.intercom.ui.fragment.SystemPermissionFragment.HandleListener value) {
            this.value = value;
            // A null handler gives back a null listener. executeBindings only calls this with a
            // non-null handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The tapped view is passed on unchanged. value is set before this wrapper is
            // attached, because executeBindings calls setValue first.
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
