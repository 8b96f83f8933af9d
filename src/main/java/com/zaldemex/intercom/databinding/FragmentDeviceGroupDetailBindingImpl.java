/*
 * Concrete binding for the group-detail layout: it looks the views up once, then keeps six of them
 * wired to the current handler. setHandler and invalidateAll set bits in mDirtyFlags under a lock
 * and request a rebind. executeBindings takes and clears the bits and, when either bit is set,
 * gives all six views one shared listener, or none when the handler is null. The shared
 * OnClickListenerImpl passes every click and the clicked view to the handler's onClicked.
 * btnExitGroup, itemGroupId, rvTopList and topbar get no listener here.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.mi3gw.fragment.DeviceGroupDetailFragment;

public class FragmentDeviceGroupDetailBindingImpl extends FragmentDeviceGroupDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 10 go to views found by id. Slots 0 to 6 hold the root and the six clickable
        // views, whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 7);
        sViewsWithIds.put(R.id.rv_top_list, 8);
        sViewsWithIds.put(R.id.item_group_id, 9);
        sViewsWithIds.put(R.id.btn_exit_group, 10);
    }
    @NonNull
    private final com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mHandlerOnClickedAndroidViewViewOnClickListener;

    public FragmentDeviceGroupDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indexes 0 to 10, are filled by the library before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceGroupDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: for example, btnExitGroup comes from slot 10
        // and lookAllMember from slot 1. Each cast must match the view at that slot, and a local
        // field count of 0 means nothing observable is tracked.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[10]
            , (com.zaldemex.library.widget.view.ItemView) bindings[6]
            , (com.zaldemex.library.widget.view.ItemView) bindings[9]
            , (com.zaldemex.library.widget.view.ItemView) bindings[4]
            , (com.zaldemex.library.widget.view.ItemView) bindings[3]
            , (com.zaldemex.library.widget.view.ItemView) bindings[2]
            , (com.zaldemex.library.widget.view.ItemView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[7]
            );
        this.itemChangeGroupOwner.setTag(null);
        this.itemGroupQr.setTag(null);
        this.itemSetGroupAvatar.setTag(null);
        this.itemSetGroupName.setTag(null);
        this.itemSetMyGroupNameIn.setTag(null);
        this.lookAllMember.setTag(null);
        this.mboundView0 = (com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates the binding with the root. invalidateAll then replaces the all-ones initial
        // flags with 0x2 and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Dropping a pending handler bit changes nothing, since
                // 0x2 alone passes the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether handler or full invalidation, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the handler and other ids return false. A wrong object type passed with id 2
        // throws ClassCastException.
        if (2 == variableId) {
            setHandler((com.zaldemex.intercom.device.mi3gw.fragment.DeviceGroupDetailFragment.HandleListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zaldemex.intercom.device.mi3gw.fragment.DeviceGroupDetailFragment.HandleListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2, the id setVariable maps to the handler. The bit is
        // already set, so the requested rebind sees it.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change notifications never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step; a bit set concurrently after this
            // stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldemex.intercom.device.mi3gw.fragment.DeviceGroupDetailFragment.HandleListener handler = mHandler;
        OnClickListenerImpl handlerOnClickedListener = null;

        // Worked case: the constructor leaves 0x2 and setHandler ORs in 0x1 to give 0x3. 0x3 & 0x3
        // is non-zero, so the listener is rebuilt once for both changes.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler leaves the listener null, so the six views below stop receiving
            // clicks.
            if (handler != null) {
                // reuse one listener instance, pointed at the current handler
                if (mHandlerOnClickedAndroidViewViewOnClickListener == null) {
                    mHandlerOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                handlerOnClickedListener = mHandlerOnClickedAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        // Uses the same mask as the computation above, so the six views are updated exactly when
        // the listener was recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.itemChangeGroupOwner.setOnClickListener(handlerOnClickedListener);
            this.itemGroupQr.setOnClickListener(handlerOnClickedListener);
            this.itemSetGroupAvatar.setOnClickListener(handlerOnClickedListener);
            this.itemSetGroupName.setOnClickListener(handlerOnClickedListener);
            this.itemSetMyGroupNameIn.setOnClickListener(handlerOnClickedListener);
            this.lookAllMember.setOnClickListener(handlerOnClickedListener);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Repointed on each rebind; one instance per binding is kept and reused.
         */
        private DeviceGroupDetailFragment.HandleListener value;
        public OnClickListenerImpl setValue(DeviceGroupDetailFragment.HandleListener value) {
            this.value = value;
            // Null in gives null out, so a missing handler clears the listeners rather than
            // installing one.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // One listener serves six views, so the handler identifies the source by the view
            // argument.
            this.value.onClicked(arg0); 
        }
    }
}
