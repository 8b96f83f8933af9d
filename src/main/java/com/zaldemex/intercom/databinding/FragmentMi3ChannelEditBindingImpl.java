/*
 * Binds the MI3 channel-edit layout to a click listener and a Mi3ViewModel. Setting either
 * variable ORs a dirty bit into the flags and requests a rebind. A change in the view model's
 * editingChannel LiveData arrives through onFieldChange and sets its own bit. executeBindings
 * takes and clears the bits under the lock, then uses masks to decide whether to reattach the
 * listener to seven views, re-read the channel's display strings and visibility flags, or do both.
 */
package com.zaldemex.intercom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.mi3.viewModel.Mi3ViewModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout;
import com.zaldemex.library.widget.view.ItemView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class FragmentMi3ChannelEditBindingImpl extends FragmentMi3ChannelEditBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only topBar and tv_description are found by id. The views with bound expressions are located
    // through their layout tags, which the constructor clears afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topBar, 12);
    sViewsWithIds.put(R.id.tv_description, 13);
  }

  // views
  @NonNull
  private final QMUIWindowInsetLinearLayout mboundView0;

  // listeners
  private OnClickListenerImpl mClickListenerImpl;

  public FragmentMi3ChannelEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentMi3ChannelEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observable field, local field 0, used for editingChannel. Slots 1 to 11
    // hold tagged views, and slots 12 and 13 hold the id-only views.
    super(bindingComponent, root, 1
        , (QMUIRoundButton) bindings[10]
        , (QMUIRoundButton) bindings[11]
        , (LinearLayout) bindings[4]
        , (ItemView) bindings[8]
        , (ItemView) bindings[9]
        , (ItemView) bindings[5]
        , (ItemView) bindings[6]
        , (ItemView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[1]
        , (QMUITopBarLayout) bindings[12]
        , (TextView) bindings[13]
        );
    this.btn1.setTag(null);
    this.btn2.setTag(null);
    this.customChTopLayout.setTag(null);
    this.itemChRxTone.setTag(null);
    this.itemChTxTone.setTag(null);
    this.itemCustomChName.setTag(null);
    this.itemCustomChRxFreq.setTag(null);
    this.itemCustomChTxFreq.setTag(null);
    this.mboundView0 = (QMUIWindowInsetLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.remoteChFreq.setTag(null);
    this.remoteChName.setTag(null);
    this.remoteChTopLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-refresh bit. It falls inside both masks used by executeBindings, 0xa and
      // 0xd, so every view is rebound.
      mDirtyFlags = 0x8L;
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
    // 1: clickListener, 4: viewModel
    if (1 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (4 == variableId) {
      setViewModel((Mi3ViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // 0x2 lies inside mask 0xa, so only the listener assignments run again. Because 0x2 & 0xd is
      // 0, the texts are left untouched.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable Mi3ViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 & 0xd is 4, so the texts and visibility refresh and the LiveData registration moves to
      // the new model. 0x4 & 0xa is 0, so the listeners are not reassigned.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the editingChannel LiveData registered in executeBindings. Returning
        // true makes the base class schedule a rebind.
        return onChangeViewModelEditingChannel((MutableLiveData<FrequencyModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEditingChannel(MutableLiveData<FrequencyModel> ViewModelEditingChannel, int fieldId) {
    // LiveData changes are reported with field id 0. Bit 0x1 lies only in mask 0xd, so only the
    // channel-derived views refresh.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    String displayReceiveFreq = null;
    boolean isRemoteCh = false;
    String displaySendFreq = null;
    String displayName = null;
    int remoteChVisibility = 0;
    int customChVisibility = 0;
    FrequencyModel viewModelEditingChannelValue = null;
    String displayReceiveTone = null;
    MutableLiveData<FrequencyModel> viewModelEditingChannel = null;
    String displaySendTone = null;
    boolean isCustomCh = false;
    String displayNamePrefix = null;
    String displayNameSuffix = null;
    OnClickListenerImpl clickListenerOnClick = null;

    // Copying and clearing the flags under the lock means a setter that runs during this pass sets
    // fresh bits and gets another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    Mi3ViewModel viewModel = mViewModel;

    // One stub is reused across passes. This branch runs only with a non-null listener, so a null
    // clickListener leaves clickListenerOnClick null, and the views' listeners are then cleared.
    if ((dirtyFlags & 0xaL) != 0 && clickListener != null) {
      if (mClickListenerImpl == null) {
        mClickListenerImpl = new OnClickListenerImpl();
      }
      clickListenerOnClick = mClickListenerImpl.setValue(clickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        // read viewModel.editingChannel
        viewModelEditingChannel = viewModel.getEditingChannel();
      }
      // Called even when viewModelEditingChannel is null, which drops any observer left on the
      // previous LiveData.
      updateLiveDataRegistration(0, viewModelEditingChannel);


      if (viewModelEditingChannel != null) {
        // read viewModel.editingChannel.getValue()
        viewModelEditingChannelValue = viewModelEditingChannel.getValue();
      }


      // With no view model or no channel value, the strings stay null and both flags stay false,
      // so both top layouts become GONE. For example, getIsRemoteCh() true with getIsCustomCh()
      // false shows remoteChTopLayout and hides customChTopLayout.
      if (viewModelEditingChannelValue != null) {
        displayNameSuffix = viewModelEditingChannelValue.getDisplayNameSuffix();
        isCustomCh = viewModelEditingChannelValue.getIsCustomCh();
        displaySendFreq = viewModelEditingChannelValue.getDisplaySendFreq();
        displayName = viewModelEditingChannelValue.getDisplayName();
        displaySendTone = viewModelEditingChannelValue.getDisplaySendTone();
        isRemoteCh = viewModelEditingChannelValue.getIsRemoteCh();
        displayReceiveTone = viewModelEditingChannelValue.getDisplayReceiveTone();
        displayNamePrefix = viewModelEditingChannelValue.getDisplayNamePrefix();
        displayReceiveFreq = viewModelEditingChannelValue.getDisplayReceiveFreq();
      }
      // getIsRemoteCh() ? View.VISIBLE : View.GONE
      remoteChVisibility = ((isRemoteCh) ? (View.VISIBLE) : (View.GONE));
      // getIsCustomCh() ? View.VISIBLE : View.GONE
      customChVisibility = ((isCustomCh) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // The same stub goes to all seven views. The wrapped listener receives the clicked View and
      // can tell the views apart by it.
      this.btn1.setOnClickListener(clickListenerOnClick);
      this.btn2.setOnClickListener(clickListenerOnClick);
      this.itemChRxTone.setOnClickListener(clickListenerOnClick);
      this.itemChTxTone.setOnClickListener(clickListenerOnClick);
      this.itemCustomChName.setOnClickListener(clickListenerOnClick);
      this.itemCustomChRxFreq.setOnClickListener(clickListenerOnClick);
      this.itemCustomChTxFreq.setOnClickListener(clickListenerOnClick);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.customChTopLayout.setVisibility(customChVisibility);
      this.itemChRxTone.setValueText(displayReceiveTone);
      this.itemChTxTone.setValueText(displaySendTone);
      this.itemCustomChName.setTitleText(displayNamePrefix);
      this.itemCustomChName.setValueText(displayNameSuffix);
      this.itemCustomChRxFreq.setValueText(displayReceiveFreq);
      this.itemCustomChTxFreq.setValueText(displaySendFreq);
      // The remote block shows the receive frequency as its only frequency, while the custom rows
      // show the receive and send frequencies separately.
      TextViewBindingAdapter.setText(this.remoteChFreq, displayReceiveFreq);
      TextViewBindingAdapter.setText(this.remoteChName, displayName);
      this.remoteChTopLayout.setVisibility(remoteChVisibility);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements View.OnClickListener{
    /**
     * Holds the current target. Replacing it through setValue redirects every view that holds this
     * stub.
     */
    private View.OnClickListener value;
    public OnClickListenerImpl setValue(View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onClick(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
