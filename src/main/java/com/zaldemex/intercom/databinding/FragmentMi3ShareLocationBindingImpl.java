/*
 * Concrete binding for the share-location screen, whose only variable is the click listener.
 * Setting the listener sets bit 0x1 in mDirtyFlags, and a full refresh sets 0x2. executeBindings
 * handles either bit the same way: it wraps the listener in one reusable delegating wrapper and
 * attaches it to five button views and the share item. No observable fields are registered, so
 * onFieldChange never asks for a rebind.
 */
package com.zaldemex.intercom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;

public class FragmentMi3ShareLocationBindingImpl extends FragmentMi3ShareLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // topBar, mapView, itemChInfo and iv_nsew have ids but no expressions, so they are found
        // by id into slots 7 to 10; itemChInfo therefore gets no click listener from this binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 7);
        sViewsWithIds.put(R.id.mapView, 8);
        sViewsWithIds.put(R.id.itemChInfo, 9);
        sViewsWithIds.put(R.id.iv_nsew, 10);
    }

    // views
    @NonNull
    private final com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Every bit stays set until the constructor's invalidateAll replaces the flags with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentMi3ShareLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentMi3ShareLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, since this layout observes nothing.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (com.zaldemex.library.widget.view.ItemView) bindings[9]
                , (com.zaldemex.library.widget.view.ItemView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (com.amap.api.maps.TextureMapView) bindings[8]
                , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[7]
        );
        // Only the tagged views have their binding tags cleared; the views found by id are
        // skipped.
        this.btnMapKit.setTag(null);
        this.btnMapKitTypeStitch.setTag(null);
        this.btnMapZoomBig.setTag(null);
        this.btnMapZoomSmall.setTag(null);
        this.btnMyLocate.setTag(null);
        this.itemShareLocation.setTag(null);
        this.mboundView0 = (com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit, and it falls inside mask 0x3, so the next pass
            // reattaches the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Sets bit 0x1, notifies property id 1 and schedules a rebind; the views change only when
        // executeBindings runs.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no observable change can reach here with a meaning.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a listener set during a pass schedule
        // a pass of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        OnClickListenerImpl clickListenerImpl = null;

        // Both checks use mask 0x3, the listener bit plus the full-refresh bit, so every pass
        // reaches them.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickListener != null) {
                // The wrapper is created once and reused. A null listener leaves clickListenerImpl
                // null, which clears the listeners on all six views below.
                clickListenerImpl = this.mClickListenerOnClickAndroidViewViewOnClickListener;
                if (clickListenerImpl == null) {
                    clickListenerImpl = new OnClickListenerImpl();
                    this.mClickListenerOnClickAndroidViewViewOnClickListener = clickListenerImpl;
                }
                clickListenerImpl = clickListenerImpl.setValue(clickListener);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnMapKit.setOnClickListener(clickListenerImpl);
            this.btnMapKitTypeStitch.setOnClickListener(clickListenerImpl);
            this.btnMapZoomBig.setOnClickListener(clickListenerImpl);
            this.btnMapZoomSmall.setOnClickListener(clickListenerImpl);
            this.btnMyLocate.setOnClickListener(clickListenerImpl);
            this.itemShareLocation.setOnClickListener(clickListenerImpl);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Whenever the wrapper is attached this delegate is non-null, since setValue returns null
         * for a null delegate.
         */
        private android.view.View.OnClickListener value;

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the delegate last given to setValue.
            this.value.onClick(arg0);
        }
    }
}
