/*
 * Provides a shared channel-editing screen whose subclasses supply the title, the result tips and
 * the two button actions. It binds a layout to a view model scoped to the activity, observes the
 * channel being edited, and routes clicks on the name, frequency and sub-tone rows to dialogs.
 * Each dialog edits the observed channel model in place and then calls the onEditInputComplete
 * hook. The model is read at click time, so the dialogs do nothing until the view model holds a
 * channel.
 */
package com.zaldemex.intercom.device.mi3.fragment.base;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.AppConstants;
import com.zaldemex.intercom.databinding.FragmentMi3ChannelEditBinding;
import com.zaldemex.intercom.device.common.constants.ChToneConstants;
import com.zaldemex.intercom.device.common.model.OperationResult;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.device.mi3.constants.Mi3Constant;
import com.zaldemex.intercom.device.mi3.viewModel.Mi3ViewModel;
import com.zaldemex.intercom.dialog.impl.EditTextDialogBuilder;
import com.zaldemex.intercom.dialog.impl.PickerDialogBuilder;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.ui.widget.frequency.FrequencyDialogBuilder;
import com.zaldemex.intercom.utils.Mi3InputFilter;
import com.zaldemex.library.utils.CommonUtil;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.nio.charset.Charset;

/**
 * Subclasses must supply a title and a way to show operation results; the button and change hooks
 * are optional no-ops.
 */
public abstract class Mi3ChanelEditBaseFragment extends BaseFragment implements View.OnClickListener {
    protected QMUIAlphaImageButton mQmuiAlphaImageButton;
    /**
     * Set in onCreateView; every dialog and initView reach views through it.
     */
    protected FragmentMi3ChannelEditBinding binding;
    /**
     * Comes from the activity's ViewModelProvider, so the fragment shares it with anything else
     * scoped to that activity.
     */
    protected Mi3ViewModel mViewModel;

    @Override
    protected View onCreateView() {
        // No parent is passed, so the root is returned unattached for the base class to place.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_mi3_channel_edit, null, false);
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh when the
        // view model changes.
        binding.setLifecycleOwner(this);
        // Must run before setViewModel, or the binding would receive a null view model.
        initViewModel();
        binding.setViewModel(mViewModel);
        binding.setClickListener(this);
        // Runs after the binding exists, because it writes the subclass title into the top bar.
        initView();
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any RxBus subscriptions registered under this fragment so the bus holds no
        // reference to it after destruction.
        RxBus.getDefault().unsubscribe(this);
        if (mViewModel != null) {
            // The activity-scoped model outlives this fragment, so it is reset here before the
            // next screen reuses it.
            mViewModel.reset();
        }
    }

    /**
     * 初始化与ViewModel相关
     */
    protected void initViewModel() {
        mViewModel = new ViewModelProvider(requireActivity()).get(Mi3ViewModel.class);
        // Null values are filtered out, so onEditingChannelChanged only ever receives a real
        // channel.
        mViewModel.getEditingChannel().observe(this, channelModel -> {
            if (channelModel != null) {
                onEditingChannelChanged(channelModel);
            }
        });
        mViewModel.getOperationResult().observe(this, this::showOperationResultTip);
    }

    /**
     * 初始化与数据无相关的View
     */
    private void initView() {
        binding.topBar.setTitle(getTitle());
        UIUtils.setTypeface(AppConstants.Weight_400_Regular, binding.remoteChFreq);
    }

    @Override
    public void onClick(View v) {
        // Rx and Tx rows share one dialog method each, told apart by the boolean passed.
        int viewId = v.getId();
        if (viewId == R.id.itemCustomChName) {
            showSetChannelNameDialog();
        } else if (viewId == R.id.itemCustomChRxFreq) {
            showEditChannelNumberDialog(true);
        } else if (viewId == R.id.itemCustomChTxFreq) {
            showEditChannelNumberDialog(false);
        } else if (viewId == R.id.itemChRxTone) {
            showEditSubToneDialog(true);
        } else if (viewId == R.id.itemChTxTone) {
            showEditSubToneDialog(false);
        } else if (viewId == R.id.btn1) {
            onBtn1Clicked();
        } else if (viewId == R.id.btn2) {
            onBtn2Clicked();
        }
    }

    /**
     * 编辑信道名
     */
    private void showSetChannelNameDialog() {
        // Returns without showing anything while no channel is being edited.
        FrequencyModel channelModel = mViewModel.getEditingChannel().getValue();
        if (channelModel == null) return;
        EditTextDialogBuilder builder = new EditTextDialogBuilder(getContext());
        // Used both as the pre-filled text and as the value the confirmed name is compared
        // against.
        final String defaultName = channelModel.getDisplayNameSuffix();
        QMUIDialog dialog = builder.setTitle(R.string.channel_name)
                .setPlaceholder(R.string.please_input_channel_name)
                .setDefaultText(defaultName)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog1, which) -> dialog1.dismiss())
                .addAction(0, R.string.common_ok, QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog1, which) -> {
                    String name = builder.getEditText().getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showShort(R.string.please_input_channel_name);
                        return;
                    }

                    // 信道名按GB2312编码最多14字节
                    if (name.getBytes(Charset.forName("GB2312")).length > Mi3Constant.MAX_BYTE_LENGTH_FOR_CHANNEL_NAME) {
                        ToastUtils.showShort(R.string.name_set_too_lang);
                        return;
                    }

                    // An unchanged name closes the dialog without touching the model or calling
                    // the completion hook.
                    if (name.equals(defaultName)) {
                        dialog1.dismiss();
                        return;
                    }

                    dialog1.dismiss();
                    // The model object is changed in place; subclasses learn of it only through
                    // onEditInputComplete.
                    channelModel.setChannelName(name);
                    Mi3ChanelEditBaseFragment.this.onEditInputComplete();
                })
                .setMaxPercent(1.0f)
                .create(R.style.DialogTheme1);
        EditText editText = builder.getEditText();
        // The input filter gets the same byte limit that the confirm button checks.
        editText.setFilters(new InputFilter[]{new Mi3InputFilter(Mi3Constant.MAX_BYTE_LENGTH_FOR_CHANNEL_NAME)});
        // Puts the cursor after the pre-filled name.
        editText.setSelection(defaultName.length());
        dialog.show();
        // Opening the keyboard comes after show so the field is on screen when it gets focus.
        CommonUtil.showKeyboard(editText);
    }

    /**
     * Opens the frequency entry dialog for the receive side when receive is true, otherwise for
     * the transmit side.
     */
    private void showEditChannelNumberDialog(boolean receive) {
        FrequencyModel channelModel = mViewModel.getEditingChannel().getValue();
        if (channelModel == null) return;
        String title = receive ? UIUtils.getString(R.string.receive_frequency) : UIUtils.getString(R.string.emission_frequency);
        new FrequencyDialogBuilder(getContext())
                .setCustomTitle(title)
                .setCustomMessage(requireContext().getString(R.string.mi3_freq_range_description))
                .setInputCompleteListener((dialog, frequency) -> {
                    dialog.dismiss();
                    if (receive) {
                        channelModel.setReceiveFreq(frequency);
                        // If the channel still reports itself empty after one side is set, the
                        // same frequency is copied to the other side, so a new channel starts with
                        // equal Rx and Tx.
                        if (channelModel.isEmpty()) {
                            channelModel.setSendFreq(frequency);
                        }
                    } else {
                        channelModel.setSendFreq(frequency);
                        if (channelModel.isEmpty()) {
                            channelModel.setReceiveFreq(frequency);
                        }
                    }
                    onEditInputComplete();
                })
                .create(R.style.DialogTheme2)
                .show();
    }

    /**
     * 编辑子音
     *
     * @param receive 是否是接收子音
     */
    private void showEditSubToneDialog(boolean receive) {
        // Picker positions start from the channel's current tone type and value indices for the
        // chosen side.
        FrequencyModel channelModel = mViewModel.getEditingChannel().getValue();
        if (channelModel == null) return;
        String title;
        int toneTypeIndex;
        int valueIndex;
        if (receive) {
            title = UIUtils.getString(R.string.receive_sub_tone);
            toneTypeIndex = channelModel.getReceiveToneType();
            valueIndex = channelModel.getReceiveToneValue();
        } else {
            title = UIUtils.getString(R.string.emissive_sub_tone);
            toneTypeIndex = channelModel.getSendToneType();
            valueIndex = channelModel.getSendToneValue();
        }
        PickerDialogBuilder builder = new PickerDialogBuilder(getContext());
        builder.setTitle(title)
                .setFirstData(ChToneConstants.TONE_TYPE)
                .setSecondData(ChToneConstants.TONE_VALUE)
                .setFirstCheckedIndex(toneTypeIndex)
                .setSecondCheckIndex(valueIndex)
                .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, which) -> dialog.dismiss())
                .addAction(0, R.string.common_ok, QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, which) -> {
                    dialog.dismiss();
                    // Both values are picker indices into ChToneConstants.TONE_TYPE and
                    // TONE_VALUE, stored on the model as indices.
                    int finalToneTypeIndex = builder.getFirstValue();
                    int finalValueIndex = builder.getSecondValue();
                    if (receive) {
                        channelModel.setReceiveToneType(finalToneTypeIndex);
                        channelModel.setReceiveToneValue(finalValueIndex);
                        // The other side is filled in only when its value index is 0; e.g. picking
                        // type 1, value 5 for receive while send value is 0 sets send to type 1,
                        // value 5 as well.
                        if (channelModel.getSendToneValue() == 0) {
                            channelModel.setSendToneType(finalToneTypeIndex);
                            channelModel.setSendToneValue(finalValueIndex);
                        }
                    } else {
                        channelModel.setSendToneType(finalToneTypeIndex);
                        channelModel.setSendToneValue(finalValueIndex);
                        if (channelModel.getReceiveToneValue() == 0) {
                            channelModel.setReceiveToneType(finalToneTypeIndex);
                            channelModel.setReceiveToneValue(finalValueIndex);
                        }
                    }
                    onEditInputComplete();
                })
                .create(R.style.DialogTheme1)
                .show();
    }

    /**
     * Shown in the top bar when the view is created.
     */
    protected abstract String getTitle();

    /**
     * Called for clicks on btn1; does nothing unless overridden.
     */
    protected void onBtn1Clicked() {
    }

    protected void onBtn2Clicked() {
    }

    /**
     * Receives every value posted to the view model's operation result, including null.
     */
    protected abstract void showOperationResultTip(OperationResult operationResult);

    /**
     * Called with each non-null channel the view model publishes.
     */
    protected void onEditingChannelChanged(FrequencyModel channelModel) {
    }

    /**
     * Called after a dialog has written a changed value into the channel model.
     */
    protected void onEditInputComplete() {
    }
}
