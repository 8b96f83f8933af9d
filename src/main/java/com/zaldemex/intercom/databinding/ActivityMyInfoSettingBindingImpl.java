/*
 * Connects the my-info settings screen's views to one handler and sends clicks from seven of those
 * views to the handler's onClicked. The constructor maps the view tree into a 20-slot array, hands
 * the views to the superclass, clears their tags and then marks everything dirty so that a first
 * binding pass runs. setHandler stores the handler, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings then reads and clears the dirty bits under the object lock and attaches one
 * shared listener, or null, to all seven views. The listener object is created once and reused,
 * with its target replaced on each pass.
 */
package com.zaldemex.intercom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;

public class ActivityMyInfoSettingBindingImpl extends ActivityMyInfoSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view IDs to slots in the bindings array for slots 8 to 19. Slot 0 is the root, and
        // slots 1 to 7 are the seven clickable views, which are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.collapsing_toolbar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.toolbar_back, 11);
        sViewsWithIds.put(R.id.edit_my_portrait, 12);
        sViewsWithIds.put(R.id.set_my_name_tv, 13);
        sViewsWithIds.put(R.id.item_id, 14);
        sViewsWithIds.put(R.id.tv_id_value, 15);
        sViewsWithIds.put(R.id.set_my_sex_tv, 16);
        sViewsWithIds.put(R.id.set_my_phone_tv, 17);
        sViewsWithIds.put(R.id.iv_phone_arrow, 18);
        sViewsWithIds.put(R.id.set_my_email_tv, 19);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlerOnClickedAndroidViewViewOnClickListener;

    public ActivityMyInfoSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the number of slots and covers indexes 0 to 19. Adding a view to the layout means
        // raising this count and extending the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMyInfoSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts must follow the superclass
        // constructor's parameter order, so bindings[7] becomes btnBottom and bindings[1] becomes
        // itemAvatar, for example.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[12]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[5]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[19]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[2]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[13]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[4]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[17]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[3]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[15]
            );
        // Only the seven click targets and the root get their tags reset once they have been
        // located.
        this.btnBottom.setTag(null);
        this.itemAvatar.setTag(null);
        this.itemPassword.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setMyEmail.setTag(null);
        this.setMyName.setTag(null);
        this.setMyPhone.setTag(null);
        this.setMySex.setTag(null);
        // The view tree has to be fully set up before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. executeBindings tests the mask 0x3, so either
                // this bit or the handler bit 0x1 makes it reapply the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 2 is the handler. Any other ID returns false, which tells the caller this
        // layout has no such variable.
        if (2 == variableId) {
            setHandler((com.zaldemex.intercom.ui.activity.MyInfoSettingActivity.HandleListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zaldemex.intercom.ui.activity.MyInfoSettingActivity.HandleListener Handler) {
        // The field is written before the bit is set, so the pass that follows reads the new
        // handler. notifyPropertyChanged(2) also tells observers of this binding about the change.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits in one locked step means a setHandler that arrives
            // during a pass sets a new bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldemex.intercom.ui.activity.MyInfoSettingActivity.HandleListener handler = mHandler;
        android.view.View.OnClickListener handlerOnClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the listener stays null, so the calls below remove any click
                // handling set by an earlier pass.
                if (handler != null) {
                    // read handler::onClicked
                    handlerOnClickedAndroidViewViewOnClickListener = (((mHandlerOnClickedAndroidViewViewOnClickListener == null) ? (mHandlerOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickedAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All seven views share one listener, and the handler gets the clicked view as its
            // argument, so it must tell the views apart itself.
            this.btnBottom.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.itemAvatar.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.itemPassword.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.setMyEmail.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.setMyName.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.setMyPhone.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
            this.setMySex.setOnClickListener(handlerOnClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zaldemex.intercom.ui.activity.MyInfoSettingActivity.HandleListener value;
        /**
         * Returns null for a null handler, which lets the caller pass the result straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.zaldemex.intercom.ui.activity.MyInfoSettingActivity.HandleListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because this object is only attached after setValue has been
            // given a non-null handler.
            this.value.onClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
