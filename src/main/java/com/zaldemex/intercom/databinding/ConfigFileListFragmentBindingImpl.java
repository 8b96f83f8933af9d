/*
 * Binds the config file list layout's views and routes one click listener to the backup, delete,
 * import and rename buttons. The constructor maps the inflated tree into an 11-slot array with
 * mapBindings and hands the slots to the superclass. It then marks everything dirty so the first
 * executeBindings pass runs. setClickListener, or setVariable with id 1, stores the listener and
 * sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the lock and, when either bit is set, gives all four buttons one shared forwarding
 * wrapper, or null when no listener is set.
 */
package com.zaldemex.intercom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout;

public class ConfigFileListFragmentBindingImpl extends ConfigFileListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array, so slots 5 to 10 are found by id while
     * mapBindings locates slots 0 to 4 by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.operationLayout, 7);
        sViewsWithIds.put(R.id.tvRename, 8);
        sViewsWithIds.put(R.id.tvImport, 9);
        sViewsWithIds.put(R.id.tvDelete, 10);
    }
    @NonNull
    private final QMUIWindowInsetLinearLayout rootLayout;
    /**
     * Reused across rebinds and created lazily on the first pass that has a non-null listener.
     */
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Bit 0x1 means the click listener changed and bit 0x2 means a full rebind. Starting at -1
     * sets every bit until invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ConfigFileListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 11 covers indexes 0 to 10: the root, the four buttons and the six
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ConfigFileListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[4]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[2]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // The tags were needed only to find these views in mapBindings, so clearing them leaves
        // each view's tag free after binding.
        this.btnBackup.setTag(null);
        this.btnDelete.setTag(null);
        this.btnImport.setTag(null);
        this.btnRename.setTag(null);
        this.rootLayout = (com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Without this the first pass would see no dirty bits and the buttons would never get
        // their listener state applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a pending 0x1 bit is absorbed; 0x2 on
                // its own already triggers every update in executeBindings.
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
        // Variable id 1 is the click listener. Any other id returns false, which tells the caller
        // the variable does not belong to this layout.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a rebind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field change callbacks never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step, so bits set after this point wait
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        android.view.View.OnClickListener clickListenerProductionUtilsToOnClickListenerImpl = null;
        // The mask 0x3 fires on either a listener change or a full invalidate. For example, after
        // setClickListener(l) the flags are 0x1, 0x1 & 0x3 is nonzero, and l is wrapped; if l is
        // null the wrapper stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (clickListener != null) {
                    clickListenerProductionUtilsToOnClickListenerImpl = (((clickListenerImpl == null) ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl).setValue(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four buttons share one wrapper instance, so a later listener swap only replaces
            // the value it stores.
            this.btnBackup.setOnClickListener(clickListenerProductionUtilsToOnClickListenerImpl);
            this.btnDelete.setOnClickListener(clickListenerProductionUtilsToOnClickListenerImpl);
            this.btnImport.setOnClickListener(clickListenerProductionUtilsToOnClickListenerImpl);
            this.btnRename.setOnClickListener(clickListenerProductionUtilsToOnClickListenerImpl);
        }
    }
    // Forwards clicks to the bound click listener
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null listener, so the caller installs no wrapper rather than one with
         * nothing to forward to.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
