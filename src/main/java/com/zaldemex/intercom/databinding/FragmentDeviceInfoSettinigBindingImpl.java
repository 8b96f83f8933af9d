/*
 * Connects the device info settings layout to its handler's click callback. mapBindings finds
 * seven views, and the constructor passes six of them to the superclass. setHandler stores the
 * handler, sets dirty bit 0 and requests a rebind; invalidateAll sets bit 1 to force the first
 * pass. When either bit is set, executeBindings wraps the handler in one reused
 * OnClickListenerImpl and sets that listener on both the avatar layout and the nickname item. If
 * the handler is null, it sets null on both.
 */
package com.zaldemex.intercom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;

public class FragmentDeviceInfoSettinigBindingImpl extends FragmentDeviceInfoSettinigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only indices 3 to 6 are looked up by ID. Indices 1 and 2, the avatar layout and nickname
        // item, are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.deviceId, 6);
    }
    // views
    @NonNull
    private final com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mHandlerOnClickedAndroidViewViewOnClickListener;

    public FragmentDeviceInfoSettinigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers the root at index 0 plus indices 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceInfoSettinigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The entries are cast in the superclass parameter order: [1] avatar layout, [6] device ID
        // item, [2] nickname item, [5] arrow, [4] avatar image, [3] top bar.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.zaldemex.library.widget.view.ItemView) bindings[6]
            , (com.zaldemex.library.widget.view.ItemView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[3]
            );
        // The tags on the two clickable views and on the root are cleared before setRootTag
        // attaches this binding to root.
        this.deviceAvatarLl.setTag(null);
        this.deviceNickname.setTag(null);
        this.mboundView0 = (com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending handler bit 0 instead of ORing it in. That
                // is harmless because executeBindings tests the mask 0x3 and rereads mHandler on
                // every pass.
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
        // Variable ID 2 is the only one accepted and is routed to setHandler. Any other ID returns
        // false and changes nothing, while a value of the wrong type fails the cast.
        if (2 == variableId) {
            setHandler((com.zaldemex.intercom.device.mi3gw.fragment.DeviceInfoSettingFragment.HandleListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag is set and before notifyPropertyChanged(2), so
     * observers and the later executeBindings both see the new handler.
     */
    public void setHandler(@Nullable com.zaldemex.intercom.device.mi3gw.fragment.DeviceInfoSettingFragment.HandleListener Handler) {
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
            // The flags are copied and cleared under the lock, so a setHandler call made during
            // this pass sets a fresh bit and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldemex.intercom.device.mi3gw.fragment.DeviceInfoSettingFragment.HandleListener handler = mHandler;
        android.view.View.OnClickListener handlerOnClickedAndroidViewViewOnClickListener = null;

        // Example: after setHandler(h), the flags are 0x1 and 0x1 & 0x3 is nonzero, so the
        // listener is built for h. After setHandler(null), the same test passes, but the listener
        // stays null and both views lose their click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // handler != null
            boolean handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {
                // One wrapper is kept for the binding's lifetime, and setValue only retargets it,
                // so rebinds do not allocate a new listener each time.
                if (mHandlerOnClickedAndroidViewViewOnClickListener == null) {
                    mHandlerOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                mHandlerOnClickedAndroidViewViewOnClickListener.setValue(handler);

                handlerOnClickedAndroidViewViewOnClickListener = mHandlerOnClickedAndroidViewViewOnClickListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share one listener, and the handler's onClicked receives the clicked view
            // as its argument.
            this.deviceAvatarLl.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.deviceNickname.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards each click to the stored handler's onClicked. setValue returns null when given null
     * and otherwise returns this; executeBindings ignores that result.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zaldemex.intercom.device.mi3gw.fragment.DeviceInfoSettingFragment.HandleListener value;
        public OnClickListenerImpl setValue(com.zaldemex.intercom.device.mi3gw.fragment.DeviceInfoSettingFragment.HandleListener value) {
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
