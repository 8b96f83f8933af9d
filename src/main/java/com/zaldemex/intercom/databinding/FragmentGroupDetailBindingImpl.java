/*
 * Connects the group-detail layout to a HandleListener so that six of its views forward clicks to
 * the handler's onClicked. setHandler stores the handler, sets dirty bit 0 and requests a rebind.
 * executeBindings then takes and clears the flags under the lock, wraps the handler in one reused
 * OnClickListenerImpl, and installs that listener on each clickable view. Bit 1 marks the full
 * invalidation from the constructor, so the first pass sets the listeners even when no handler has
 * been set yet.
 */
package com.zaldemex.intercom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.talk.GroupDetailFragment;

public class FragmentGroupDetailBindingImpl extends FragmentGroupDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 10 hold views located only by id. Slots 0 to 6 are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.topbar, 7);
        sViewsWithIds.put(R.id.rv_top_list, 8);
        sViewsWithIds.put(R.id.item_group_id, 9);
        sViewsWithIds.put(R.id.btn_exit_group, 10);
    }

    @Nullable
    private OnClickListenerImpl mHandlerOnClickedAndroidViewViewOnClickListener;

    public FragmentGroupDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, six tagged views and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentGroupDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[10]
            , (com.zaldemex.library.widget.view.ItemView) bindings[6]
            , (com.zaldemex.library.widget.view.ItemView) bindings[9]
            , (com.zaldemex.library.widget.view.ItemView) bindings[4]
            , (com.zaldemex.library.widget.view.ItemView) bindings[3]
            , (com.zaldemex.library.widget.view.ItemView) bindings[2]
            , (com.zaldemex.library.widget.view.ItemView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[7]
            );
        // Removes the marker tags from the seven views mapped by tag (slots 0 to 6) now that the
        // array is built.
        this.itemChangeGroupOwner.setTag(null);
        this.itemGroupQr.setTag(null);
        this.itemSetGroupAvatar.setTag(null);
        this.itemSetGroupName.setTag(null);
        this.itemSetMyGroupNameIn.setTag(null);
        this.lookAllMember.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means a full refresh. The 0x3 mask in executeBindings catches it as
                // well as a handler change.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only binding id 2 is accepted, and the value must be a HandleListener or the cast throws
        // ClassCastException. Any other id returns false so the caller knows nothing was applied.
        boolean variableSet = true;
        // 2 is the binding id of the "handler" variable
        if (2 == variableId) {
            setHandler((GroupDetailFragment.HandleListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable GroupDetailFragment.HandleListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // OR-ing keeps any pending full-refresh bit. For example, flags 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock. A setter that runs after this point sets
        // fresh bits that the next pass will see.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupDetailFragment.HandleListener handler = mHandler;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // Flags 0x1, 0x2 or 0x3 all pass the mask. With a null handler the listener stays null, so
        // the views below get a null listener.
        if ((dirtyFlags & 0x3L) != 0) {



                if (handler != null) {
                    // read handler::onClicked(android.view.View)
                    androidViewViewOnClickListener = (((mHandlerOnClickedAndroidViewViewOnClickListener == null) ? (mHandlerOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickedAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // All six views get the same listener. itemGroupId and btnExitGroup are not given a
        // listener in this method.
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemChangeGroupOwner.setOnClickListener(androidViewViewOnClickListener);
            this.itemGroupQr.setOnClickListener(androidViewViewOnClickListener);
            this.itemSetGroupAvatar.setOnClickListener(androidViewViewOnClickListener);
            this.itemSetGroupName.setOnClickListener(androidViewViewOnClickListener);
            this.itemSetMyGroupNameIn.setOnClickListener(androidViewViewOnClickListener);
            this.lookAllMember.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Adapts View.OnClickListener to HandleListener.onClicked, passing through the clicked view so
     * the handler can tell the six sources apart.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GroupDetailFragment.HandleListener value;
        public OnClickListenerImpl setValue(GroupDetailFragment.HandleListener value) {
            this.value = value;
            // Returns null for a null handler, so callers receive no listener at all rather than a
            // wrapper with an empty target.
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
