/*
 * Binds the settings screen to a click listener and a view model, which arrive through the setters
 * or setVariable. Each setter sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits to choose which view updates to run. Bit 0x1 marks a change in
 * the view model's channel-state LiveData, 0x2 the listener, 0x4 the view model and 0x8 a full
 * refresh. The channel state gives up to two frequency models, which set the names, frequency text
 * and visibility of two channel rows and an add button. Every clickable view shares one delegating
 * listener wrapper.
 */
package com.zaldemex.intercom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.mi3.models.Mi3ChannelState;
import com.zaldemex.intercom.device.mi3.viewModel.Mi3ViewModel;
import com.zaldemex.intercom.models.FrequencyModel;

public class FragmentMi3SettingBindingImpl extends FragmentMi3SettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views have an id but no bound expression, so they are found by id, not by tag.
        // topBar, ch1Line and ch2Line fill slots 21 to 23 of the bindings array, after slots 0 to
        // 20, which the constructor reads for the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 21);
        sViewsWithIds.put(R.id.ch1Line, 22);
        sViewsWithIds.put(R.id.ch2Line, 23);
    }

    // views
    @NonNull
    private final com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
     * narrows the flags to the full-refresh bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentMi3SettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 24 covers slots 0 to 23, the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentMi3SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields tracked: slot 0, the channel-state LiveData
        // that executeBindings registers.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[22]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.view.View) bindings[23]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (com.zaldemex.library.widget.view.ItemView) bindings[14]
                , (com.zaldemex.library.widget.view.ItemView) bindings[17]
                , (com.zaldemex.library.widget.view.ItemView) bindings[15]
                , (com.zaldemex.library.widget.view.ItemView) bindings[18]
                , (com.zaldemex.library.widget.view.ItemView) bindings[16]
                , (android.widget.TextView) bindings[20]
                , (com.zaldemex.library.widget.view.ItemView) bindings[19]
                , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[21]
        );
        // Binding tags are cleared only on the views that mapBindings found by tag; topBar and the
        // two line views, found by id, are left alone here.
        this.btnAddListenCh.setTag(null);
        this.ch1Layout.setTag(null);
        this.ch1Name.setTag(null);
        this.ch1RxFreq.setTag(null);
        this.ch1RxFreqSub.setTag(null);
        this.ch1TxFreq.setTag(null);
        this.ch1TxFreqSub.setTag(null);
        this.ch2Layout.setTag(null);
        this.ch2Name.setTag(null);
        this.ch2RxFreq.setTag(null);
        this.ch2RxFreqSub.setTag(null);
        this.ch2TxFreq.setTag(null);
        this.ch2TxFreqSub.setTag(null);
        this.itemAllChannel.setTag(null);
        this.itemConfigFile.setTag(null);
        this.itemDeviceName.setTag(null);
        this.itemFreePttKey.setTag(null);
        this.itemShareLocation.setTag(null);
        this.itemUnbind.setTag(null);
        this.itemUpdate.setTag(null);
        this.mboundView0 = (com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the views reflect the variables once they are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced, not ORed, because 0x8 alone satisfies both masks in
            // executeBindings (0xa and 0xd), so every update runs.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed; the read takes the same lock as the setters
            // and executeBindings.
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
        } else if (4 == variableId) {
            setViewModel((com.zaldemex.intercom.device.mi3.viewModel.Mi3ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x2 lies only in mask 0xa, so the next pass reattaches listeners but leaves the
            // channel text and visibility alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // Views change only when executeBindings runs later, not inside this setter.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.zaldemex.intercom.device.mi3.viewModel.Mi3ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 lies in mask 0xd, so the next pass fetches the channel-state LiveData from
            // the new model and moves the observation over to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelChannelState((androidx.lifecycle.MutableLiveData<com.zaldemex.intercom.device.mi3.models.Mi3ChannelState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelChannelState(androidx.lifecycle.MutableLiveData<com.zaldemex.intercom.device.mi3.models.Mi3ChannelState> ViewModelChannelState, int fieldId) {
        // Only field id 0 sets bit 0x1, and returning true tells the base class that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs mid-pass sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each variable once into a local keeps the whole pass on one consistent snapshot.
        android.view.View.OnClickListener clickListener = mClickListener;
        Mi3ViewModel viewModel = mViewModel;
        OnClickListenerImpl clickListenerImpl = null;
        int addListenChVisibility = 0;
        int ch1LayoutVisibility = 0;
        int ch1CustomChVisibility = 0;
        int ch2LayoutVisibility = 0;
        int ch2CustomChVisibility = 0;
        String ch1DisplayName = null;
        String ch1DisplayReceiveFreq = null;
        String ch1DisplaySendFreq = null;
        String ch2DisplayName = null;
        String ch2DisplayReceiveFreq = null;
        String ch2DisplaySendFreq = null;

        // Mask 0xa is the listener bit 0x2 plus the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            if (clickListener != null) {
                // One wrapper is reused across passes and only its delegate is swapped. With a
                // null listener, clickListenerImpl stays null and the listeners are cleared from
                // the views below.
                clickListenerImpl = this.mClickListenerOnClickAndroidViewViewOnClickListener;
                if (clickListenerImpl == null) {
                    clickListenerImpl = new OnClickListenerImpl();
                    this.mClickListenerOnClickAndroidViewViewOnClickListener = clickListenerImpl;
                }
                clickListenerImpl = clickListenerImpl.setValue(clickListener);
            }
        }
        // Mask 0xd is the channel-state bit 0x1, the view-model bit 0x4 and the full-refresh bit
        // 0x8.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<Mi3ChannelState> viewModelChannelState = null;
            Mi3ChannelState channelState = null;
            FrequencyModel ch1Model = null;
            FrequencyModel ch2Model = null;
            boolean ch1IsCustomCh = false;
            boolean ch2IsCustomCh = false;

            if (viewModel != null) {
                viewModelChannelState = viewModel.getChannelState();
            }
            // Registering in slot 0 sends later value changes to onFieldChange. Passing null when
            // there is no view model drops any earlier observation, so a replaced model stops
            // driving these views.
            updateLiveDataRegistration(0, viewModelChannelState);
            if (viewModelChannelState != null) {
                channelState = viewModelChannelState.getValue();
            }
            // A null at any step of the view model, LiveData, value chain leaves both models null,
            // which hides both rows and shows the add button.
            if (channelState != null) {
                ch2Model = channelState.getCh2Model();
                ch1Model = channelState.getCh1Model();
            }
            if (ch2Model != null) {
                ch2DisplaySendFreq = ch2Model.getDisplaySendFreq();
                ch2DisplayName = ch2Model.getDisplayName();
                ch2IsCustomCh = ch2Model.getIsCustomCh();
                ch2DisplayReceiveFreq = ch2Model.getDisplayReceiveFreq();
            }
            if (ch1Model != null) {
                ch1DisplaySendFreq = ch1Model.getDisplaySendFreq();
                ch1DisplayReceiveFreq = ch1Model.getDisplayReceiveFreq();
                ch1DisplayName = ch1Model.getDisplayName();
                ch1IsCustomCh = ch1Model.getIsCustomCh();
            }
            // Example: a state holding only ch1Model gives ch1Layout VISIBLE, ch2Layout GONE and
            // btnAddListenCh VISIBLE; once both models are present the button becomes GONE.
            ch2LayoutVisibility = ch2Model != null ? View.VISIBLE : View.GONE;
            // A channel that is not custom shows only its name and receive frequency; the send
            // frequency and both sub lines appear only for a custom channel.
            ch2CustomChVisibility = ch2IsCustomCh ? View.VISIBLE : View.GONE;
            ch1LayoutVisibility = ch1Model != null ? View.VISIBLE : View.GONE;
            ch1CustomChVisibility = ch1IsCustomCh ? View.VISIBLE : View.GONE;
            // the add button stays visible while a channel slot is still empty
            addListenChVisibility = (ch2Model == null || ch1Model == null) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // All ten views get the same wrapper, or null, so the listener tells them apart by the
            // view passed to onClick.
            this.btnAddListenCh.setOnClickListener(clickListenerImpl);
            this.ch1Layout.setOnClickListener(clickListenerImpl);
            this.ch2Layout.setOnClickListener(clickListenerImpl);
            this.itemAllChannel.setOnClickListener(clickListenerImpl);
            this.itemConfigFile.setOnClickListener(clickListenerImpl);
            this.itemDeviceName.setOnClickListener(clickListenerImpl);
            this.itemFreePttKey.setOnClickListener(clickListenerImpl);
            this.itemShareLocation.setOnClickListener(clickListenerImpl);
            this.itemUnbind.setOnClickListener(clickListenerImpl);
            this.itemUpdate.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.btnAddListenCh.setVisibility(addListenChVisibility);
            this.ch1Layout.setVisibility(ch1LayoutVisibility);
            // Text goes through the binding adapter, which skips the update when the content has
            // not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ch1Name, ch1DisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ch1RxFreq, ch1DisplayReceiveFreq);
            this.ch1RxFreqSub.setVisibility(ch1CustomChVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ch1TxFreq, ch1DisplaySendFreq);
            this.ch1TxFreq.setVisibility(ch1CustomChVisibility);
            this.ch1TxFreqSub.setVisibility(ch1CustomChVisibility);
            this.ch2Layout.setVisibility(ch2LayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ch2Name, ch2DisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ch2RxFreq, ch2DisplayReceiveFreq);
            this.ch2RxFreqSub.setVisibility(ch2CustomChVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ch2TxFreq, ch2DisplaySendFreq);
            this.ch2TxFreq.setVisibility(ch2CustomChVisibility);
            this.ch2TxFreqSub.setVisibility(ch2CustomChVisibility);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Whenever the wrapper is attached to a view this delegate is non-null, because setValue
         * returns null rather than the wrapper when given null.
         */
        private android.view.View.OnClickListener value;

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Giving back null for a null delegate means views get no listener at all, so onClick
            // is reached only with a delegate present.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to the current delegate.
            this.value.onClick(arg0);
        }
    }
}
