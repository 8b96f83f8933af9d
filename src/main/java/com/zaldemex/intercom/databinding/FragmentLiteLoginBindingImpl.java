/*
 * Connects the login layout's views to typed fields and sends clicks on its five buttons to a
 * LoginFragment.HandleListener. The constructor fills a 20-slot view array, passes slots 1–19 to
 * the base class and keeps slot 0 as the root layout. It then calls invalidateAll, which schedules
 * the first executeBindings. setHandler stores the handler, marks a dirty bit and requests a
 * rebind. executeBindings then wraps the handler in one reused OnClickListenerImpl and puts that
 * listener on all five buttons. If the handler is null, it puts null on them instead.
 */
package com.zaldemex.intercom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.login.LoginFragment;
import com.zaldemex.intercom.ui.widget.view.FixedEditText;
import com.zaldemex.intercom.ui.widget.view.PasswordToggleEditText;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public class FragmentLiteLoginBindingImpl extends FragmentLiteLoginBinding {

    /**
     * No included layouts, so mapBindings gets null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 6–19. Slots 0–5 (the root and the five buttons) are found by
     * their binding tags, not by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 6);
        sViewsWithIds.put(R.id.iv_logo, 7);
        sViewsWithIds.put(R.id.ll_phone_container, 8);
        sViewsWithIds.put(R.id.et_phone, 9);
        sViewsWithIds.put(R.id.ll_password_container, 10);
        sViewsWithIds.put(R.id.et_password, 11);
        sViewsWithIds.put(R.id.ll_third, 12);
        sViewsWithIds.put(R.id.privacy_container, 13);
        sViewsWithIds.put(R.id.ll_user_protocol, 14);
        sViewsWithIds.put(R.id.cb_user_protocol, 15);
        sViewsWithIds.put(R.id.tv_user_agreement, 16);
        sViewsWithIds.put(R.id.ll_improve, 17);
        sViewsWithIds.put(R.id.cb_improve, 18);
        sViewsWithIds.put(R.id.tv_improve, 19);
    }

    // views
    @NonNull
    private final QMUILinearLayout rootLayout;
    // listeners
    @Nullable
    private OnClickListenerImpl mOnClickListener;

    public FragmentLiteLoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: 0 for the root, 1–5 for the tagged buttons and 6–19 for the ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentLiteLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order, not slot order. For
        // example, btnForget gets slot 3 and etPhone gets slot 9.
        super(bindingComponent, root, 0
                , (QMUIAlphaTextView) bindings[3]
                , (QMUIRoundButton) bindings[1]
                , (QMUIAlphaImageButton) bindings[5]
                , (QMUIAlphaImageButton) bindings[4]
                , (QMUIAlphaTextView) bindings[2]
                , (AppCompatCheckBox) bindings[18]
                , (AppCompatCheckBox) bindings[15]
                , (PasswordToggleEditText) bindings[11]
                , (FixedEditText) bindings[9]
                , (AppCompatImageView) bindings[7]
                , (LinearLayout) bindings[17]
                , (QMUILinearLayout) bindings[10]
                , (QMUILinearLayout) bindings[8]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[14]
                , (RelativeLayout) bindings[13]
                , (QMUITopBarLayout) bindings[6]
                , (QMUISpanTouchFixTextView) bindings[19]
                , (QMUISpanTouchFixTextView) bindings[16]
        );
        // Clears the binding tags mapBindings used to find these views, so later tag lookups do
        // not see them.
        this.btnForget.setTag(null);
        this.btnLogin.setTag(null);
        this.btnLoginWeixin.setTag(null);
        this.btnLoginXiaomi.setTag(null);
        this.btnRegister.setTag(null);
        rootLayout = (QMUILinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Lets this binding object be found again from its root view.
        setRootTag(root);
        // Overwrites the all-ones initial flags with the invalidate bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) means "rebind everything" and bit 0 means "handler changed".
            // executeBindings tests both with mask 0x3.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and again after each
            // setHandler.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the generated id of the "handler" variable
        if (2 == variableId) {
            setHandler((LoginFragment.HandleListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable LoginFragment.HandleListener Handler) {
        // The handler is stored first so the rebind triggered below reads the new value.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 2 that setVariable maps to the handler, so property observers are
        // notified for that variable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields (field count 0), so no field change ever triggers a
        // rebind.
        return false;
    }

    // dirtyFlag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A setHandler that runs during the pass
        // sets its bit again and gets a later rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginFragment.HandleListener handler = mHandler;
        OnClickListenerImpl androidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler the listener stays null, so the buttons below lose their click
            // listener.
            if (handler != null) {
                // read handler::onClicked
                if (mOnClickListener == null) {
                    // One instance is created lazily and reused, so changing the handler only
                    // changes its target.
                    mOnClickListener = new OnClickListenerImpl();
                }
                androidViewViewOnClickListener = mOnClickListener.setValue(handler);
            }
        }
        // The same listener goes on all five buttons. The handler gets the clicked View and can
        // tell the buttons apart by it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnForget.setOnClickListener(androidViewViewOnClickListener);
            this.btnLogin.setOnClickListener(androidViewViewOnClickListener);
            this.btnLoginWeixin.setOnClickListener(androidViewViewOnClickListener);
            this.btnLoginXiaomi.setOnClickListener(androidViewViewOnClickListener);
            this.btnRegister.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private LoginFragment.HandleListener value;

        public OnClickListenerImpl setValue(LoginFragment.HandleListener value) {
            this.value = value;
            // Returns null for a null value, so the caller removes listeners instead of installing
            // one that would call a null target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to the handler stored by the most recent setValue.
            this.value.onClicked(arg0);
        }
    }
}
