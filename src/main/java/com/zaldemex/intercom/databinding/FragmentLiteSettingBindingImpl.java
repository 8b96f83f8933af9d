/*
 * Concrete binding for fragment_lite_setting that finds the layout's views and routes clicks on
 * the unbind button, the seven item rows and the channel board to one handler. setHandler stores
 * the handler and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both ask the runtime to
 * rebind. executeBindings later takes and clears the flags under the object lock and, if either
 * bit was set, puts one shared listener (or null) on all nine views. The listener object is
 * created once and reused, with only its target handler swapped.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldemex.intercom.R;

public class FragmentLiteSettingBindingImpl extends FragmentLiteSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 0 to 9 are absent here;
     * they hold the root and the nine clickable views, which the constructor untags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_channel_name, 10);
        sViewsWithIds.put(R.id.empty_board, 11);
        sViewsWithIds.put(R.id.tv_board_title, 12);
        sViewsWithIds.put(R.id.tv_board_detail, 13);
        sViewsWithIds.put(R.id.content_board, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.place_holder, 16);
        sViewsWithIds.put(R.id.tv_receive_freq, 17);
        sViewsWithIds.put(R.id.tv_send_freq, 18);
        sViewsWithIds.put(R.id.top_bar, 19);
    }
    // views
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIWindowInsetLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mHandlerOnClickedAndroidViewViewOnClickListener;

    public FragmentLiteSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a 20-element array, one slot for each index from
        // 0 to 19, before the private constructor casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentLiteSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the slot mapBindings filled and the parameter order of the
        // base constructor; for example, slot 9 becomes btnUnbind and slot 1 becomes
        // llChannelBoard.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (com.zaldemex.library.widget.view.ItemView) bindings[2]
            , (com.zaldemex.library.widget.view.ItemView) bindings[6]
            , (com.zaldemex.library.widget.view.ItemView) bindings[4]
            , (com.zaldemex.library.widget.view.ItemView) bindings[7]
            , (com.zaldemex.library.widget.view.ItemView) bindings[3]
            , (com.zaldemex.library.widget.view.ItemView) bindings[8]
            , (com.zaldemex.library.widget.view.ItemView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Space) bindings[16]
            , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags that let mapBindings find these views, which leaves each view's tag free
        // for other use.
        this.btnUnbind.setTag(null);
        this.itemConfig.setTag(null);
        this.itemDeploy.setTag(null);
        this.itemId.setTag(null);
        this.itemMore.setTag(null);
        this.itemName.setTag(null);
        this.itemUpdate.setTag(null);
        this.itemVoice.setTag(null);
        this.llChannelBoard.setTag(null);
        this.mboundView0 = (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings. No handler can be stored yet, so that pass sets
        // null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. Bit 0x2 alone is enough, because
                // executeBindings tests the mask 0x3 and any bit in it rebinds all nine views.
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
        // Only id 2 is recognised, and it is the same id setHandler announces through
        // notifyPropertyChanged. Any other id returns false, so the caller knows nothing was set.
        if (2 == variableId) {
            setHandler((com.zaldemex.intercom.device.lite.fragment.LiteSettingFragment.HandleListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.zaldemex.intercom.device.lite.fragment.LiteSettingFragment.HandleListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Set under the lock because executeBindings reads and zeroes the flags under the same
            // lock.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing in one locked step means a setHandler call that lands
            // during a pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldemex.intercom.device.lite.fragment.LiteSettingFragment.HandleListener handler = mHandler;
        android.view.View.OnClickListener handlerOnClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the listener stays null, so every view below loses its click
                // listener. Otherwise setValue points the reused OnClickListenerImpl at the
                // handler and returns it.
                if (handler != null) {
                    // read handler::onClicked
                    handlerOnClickedAndroidViewViewOnClickListener = (((mHandlerOnClickedAndroidViewViewOnClickListener == null) ? (mHandlerOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickedAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setHandler(h) the flags are 0x1, and 0x1 & 0x3 is non-zero. All nine
            // views then share one listener that calls h.onClicked(view).
            this.btnUnbind.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.itemConfig.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.itemDeploy.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.itemId.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.itemMore.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.itemName.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.itemUpdate.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.itemVoice.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.llChannelBoard.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zaldemex.intercom.device.lite.fragment.LiteSettingFragment.HandleListener value;
        public OnClickListenerImpl setValue(com.zaldemex.intercom.device.lite.fragment.LiteSettingFragment.HandleListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so the handler tells the nine sources apart by the
            // view it receives.
            this.value.onClicked(arg0); 
        }
    }
}
