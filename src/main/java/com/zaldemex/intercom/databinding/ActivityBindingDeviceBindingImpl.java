/*
 * The concrete binding for activity_binding_device. A static table maps each child id to a slot in
 * the array that mapBindings fills from the root. The constructor passes those slots, cast to
 * their types, to the abstract parent. A long of dirty flags, guarded by synchronizing on this,
 * records whether a rebind is pending: invalidateAll sets a bit and requests a rebind, and
 * executeBindings clears every flag. The two variable setters only store their values, and
 * executeBindings writes to no view.
 */
package com.zaldemex.intercom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.viewModel.BindingDeviceViewModel;

@SuppressWarnings("unchecked")
public class ActivityBindingDeviceBindingImpl extends ActivityBindingDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are indexes into the bindings array; slot 0 holds the root, so the 18 ids take
        // slots 1 through 18 and mapBindings is asked for 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_back, 4);
        sViewsWithIds.put(R.id.la_connecting, 5);
        sViewsWithIds.put(R.id.iv_connect, 6);
        sViewsWithIds.put(R.id.tv_step1, 7);
        sViewsWithIds.put(R.id.la_authentication, 8);
        sViewsWithIds.put(R.id.iv_authentication, 9);
        sViewsWithIds.put(R.id.tv_step2, 10);
        sViewsWithIds.put(R.id.la_binding, 11);
        sViewsWithIds.put(R.id.iv_banding, 12);
        sViewsWithIds.put(R.id.tv_step3, 13);
        sViewsWithIds.put(R.id.iv_hint, 14);
        sViewsWithIds.put(R.id.tv_text_status, 15);
        sViewsWithIds.put(R.id.tv_text, 16);
        sViewsWithIds.put(R.id.tv_granted, 17);
        sViewsWithIds.put(R.id.tv_denied, 18);
    }
    @NonNull
    private final CoordinatorLayout rootLayout;

    public ActivityBindingDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the 19-entry array placed by sViewsWithIds; it is
        // computed in the this(...) argument because a constructor can run nothing before
        // chaining.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityBindingDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: ivAuthentication is the
        // third view parameter and reads bindings[9], the slot given to R.id.iv_authentication.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CollapsingToolbarLayout) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (ImageView) bindings[6]
            , (AppCompatImageView) bindings[14]
            , (LottieAnimationView) bindings[8]
            , (LottieAnimationView) bindings[11]
            , (LottieAnimationView) bindings[5]
            , (Toolbar) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            );
        // Slot 0 is the root itself; the cast throws ClassCastException if the layout root is not
        // a CoordinatorLayout.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the root's own tag; setRootTag then stores this binding on root so the library
        // can find it from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the single bit 0x4, replacing any earlier flags rather than adding to
                // them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending; the read takes the same lock the
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 goes to setClickListener and 4 to setViewModel; an object of the wrong
        // type throws ClassCastException, and any other id returns false without storing anything.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setViewModel((BindingDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Only stores the listener; no dirty bit is set and no rebind is requested.
        this.mClickListener = ClickListener;
    }
    @Override
    public void setViewModel(@Nullable BindingDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false afterwards
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Java runs this initializer after the parent constructor returns
     * and before the rest of this class's constructor, whose invalidateAll call then overwrites it
     * with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
