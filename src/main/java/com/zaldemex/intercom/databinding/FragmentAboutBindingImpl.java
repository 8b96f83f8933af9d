/*
 * Binds the about screen's layout to its click handler. The constructor maps the inflated view
 * tree into an index-addressed array, hands the views to the superclass and queues a first rebind.
 * setHandler stores the handler, sets dirty bit 0x1 and queues a rebind. executeBindings then
 * takes and clears the dirty flags under the lock and, when any bit is set, gives five rows one
 * shared click listener. That listener wraps the handler in a single reused OnClickListenerImpl,
 * so every row reports to the same handler, and a null handler leaves the rows with no listener.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldemex.intercom.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id fill slots 6 to 12. Slots 0 to 5 are filled from the views' binding
        // tags, and the constructor clears exactly those six tags after mapping.
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.collapsing_toolbar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.toolbar_back, 9);
        sViewsWithIds.put(R.id.about_icon, 10);
        sViewsWithIds.put(R.id.about_app_versionName, 11);
        sViewsWithIds.put(R.id.tv_icp, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mHandlerOnClickedAndroidViewViewOnClickListener;

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: slots 0 through 12, matching the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which is why onFieldChange always
        // returns false. Arguments follow the superclass parameter order, not slot order; for
        // example, bindings[11] (the version name view) is passed first.
        super(bindingComponent, root, 0
            , (com.zaldemex.library.widget.view.FyTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.zaldemex.library.widget.view.ItemView) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[12]
            , (com.zaldemex.library.widget.view.ItemView) bindings[4]
            , (com.zaldemex.library.widget.view.ItemView) bindings[5]
            , (com.zaldemex.library.widget.view.ItemView) bindings[3]
            );
        // Tags used only to locate views during mapping are cleared, so app code sees these views
        // untagged.
        this.checkAppUpdate.setTag(null);
        this.icpLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userImprovePlanLayout.setTag(null);
        this.userPowerCenterLayout.setTag(null);
        this.userProtocol.setTag(null);
        // Records this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // Dirties the full-rebind bit, so the first pass sets the row listeners even before any
        // handler arrives (to null at that point).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones initial value with just the full-rebind bit,
                // which still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a queued but not yet executed rebind reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2, the handler, is accepted; any other id returns false so callers can tell this
        // layout has no such variable. A value of the wrong type throws ClassCastException at the
        // cast.
        if (2 == variableId) {
            setHandler((com.zaldemex.intercom.ui.fragment.tab.me.AboutFragment.HandleListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.zaldemex.intercom.ui.fragment.tab.me.AboutFragment.HandleListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // OR keeps a full-rebind bit that is already pending instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding see property 2 change now; the listener update itself waits
        // for the queued rebind.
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
            // Copying and clearing inside one lock means a setHandler during this pass sets a
            // fresh bit and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared; a later change sets its own bit and is picked up by
        // the next pass.
        com.zaldemex.intercom.ui.fragment.tab.me.AboutFragment.HandleListener handler = mHandler;
        android.view.View.OnClickListener handlerOnClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (handler != null) {
                    // The wrapper is created once, then pointed at the current handler on every
                    // pass. setValue returns the wrapper for a non-null handler, so the listener
                    // local becomes non-null.
                    handlerOnClickedAndroidViewViewOnClickListener = (((mHandlerOnClickedAndroidViewViewOnClickListener == null) ? (mHandlerOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickedAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // Both bits share mask 0x3. For example, dirtyFlags 0x1 after setHandler or 0x2 after
        // invalidateAll both land here, and a null handler passes null to clear the rows' clicks.
        if ((dirtyFlags & 0x3L) != 0) {

            this.checkAppUpdate.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.icpLayout.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.userImprovePlanLayout.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.userPowerCenterLayout.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.userProtocol.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zaldemex.intercom.ui.fragment.tab.me.AboutFragment.HandleListener value;
        /**
         * Returns null for a null value, so a wrapper that would call into nothing is never
         * installed.
         */
        public OnClickListenerImpl setValue(com.zaldemex.intercom.ui.fragment.tab.me.AboutFragment.HandleListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so one handler method serves all five rows; value
            // is non-null because the wrapper is only installed when setValue returned it.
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
