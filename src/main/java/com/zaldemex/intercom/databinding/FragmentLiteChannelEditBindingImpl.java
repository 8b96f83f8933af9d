/*
 * Implements the channel edit binding: it finds the layout's views once, then wires its one
 * variable, the click handler, onto the clear button and the four item views. Setting the handler
 * sets a dirty bit and asks for a rebind. executeBindings later takes and clears the dirty bits
 * under the object lock and reapplies the listeners. A single OnClickListenerImpl is created on
 * first need and reused, pointed at the current handler, so every wired view sends its clicks to
 * handler.onClicked with the clicked view.
 */
package com.zaldemex.intercom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.lite.fragment.LiteChannelEditFragment;
import com.zaldemex.library.widget.view.ItemView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class FragmentLiteChannelEditBindingImpl extends FragmentLiteChannelEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only these two views are looked up by id, into slots 6 and 7. The root and the five
        // clickable views reach slots 0 to 5 through the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_description, 6);
        sViewsWithIds.put(R.id.top_bar, 7);
    }
    // views
    @NonNull
    private final QMUIWindowInsetLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlerOnClickedAndroidViewViewOnClickListener;
    // Dirty Flags
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): Handler
        flag 1 (0x2L): null
    flag mapping end*/
    public FragmentLiteChannelEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, for the root plus the seven views passed to the base
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLiteChannelEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (QMUIRoundButton) bindings[5]
            , (ItemView) bindings[1]
            , (ItemView) bindings[3]
            , (ItemView) bindings[2]
            , (ItemView) bindings[4]
            , (QMUITopBarLayout) bindings[7]
            , (TextView) bindings[6]
            );
        this.btnClear.setTag(null);
        this.itemReceiveFreq.setTag(null);
        this.itemReceiveSubTone.setTag(null);
        this.itemSendFreq.setTag(null);
        this.itemSendSubTone.setTag(null);
        this.mboundView0 = (QMUIWindowInsetLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind sets the click listeners even if no handler
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 stands for the initial, variable-free pass. executeBindings tests the
                // mask 0x3, so this flag alone makes it rewrite the click listeners.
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
        // 2 is the data binding id of the "handler" variable
        if (2 == variableId) {
            setHandler((LiteChannelEditFragment.HandleListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable LiteChannelEditFragment.HandleListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the id of the handler property, the same id checked in setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setHandler that arrives during this
            // pass therefore sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiteChannelEditFragment.HandleListener handler = mHandler;
        OnClickListenerImpl handlerOnClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the listener stays null, and the five views are given a null
                // click listener. Example: construction leaves 0x2, and setHandler(h) adds 0x1 to
                // give 0x3. Since 0x3 & 0x3 is nonzero, h is wired to all five views.
                if (handler != null) {
                    // read handler.onClicked(android.view.View)
                    handlerOnClickedAndroidViewViewOnClickListener = (((mHandlerOnClickedAndroidViewViewOnClickListener == null) ? (mHandlerOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickedAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnClear.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.itemReceiveFreq.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.itemReceiveSubTone.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.itemSendFreq.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.itemSendSubTone.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private LiteChannelEditFragment.HandleListener value;
        public OnClickListenerImpl setValue(LiteChannelEditFragment.HandleListener value) {
            this.value = value;
            // Returns null for a null handler, so a listener whose value is null is never handed
            // to the views.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClicked(arg0);
        }
    }
}
