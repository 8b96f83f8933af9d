/*
 * Lets the user edit one channel's receive and send frequencies and sub-tones, then hands the
 * edited model back to the opening fragment as a fragment result. The model comes in through the
 * arguments, is passed through ParcelHelper.copy into mChannelModel, and is then changed in place
 * by the dialog callbacks. Layout clicks reach onClick through the data-bound HandleListener, and
 * onClick opens a dialog chosen by view id. Confirm packs mChannelModel under the "channel" key
 * with RESULT_OK and pops the fragment; cancel calls onBackPressed and sets no result here.
 * initData writes to channelEditBinding, so onCreateView must have run before it.
 */
package com.zaldemex.intercom.device.lite.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentLiteChannelEditBinding;
import com.zaldemex.intercom.device.common.constants.ChToneConstants;
import com.zaldemex.intercom.device.lite.utils.ParcelHelper;
import com.zaldemex.intercom.dialog.impl.EditChannelDialogBuilder;
import com.zaldemex.intercom.dialog.impl.PickerDialogBuilder;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class LiteChannelEditFragment extends BaseFragment {

    /**
     * Same "channel" value as LiteChannelFragment.KEY_CHANNEL, which reads both the arguments and
     * the returned result under it.
     */
    private static final String KEY_CHANNEL = "channel";

    private FragmentLiteChannelEditBinding channelEditBinding;

    /**
     * Stays null when there are no arguments or no parcelable under KEY_CHANNEL, so every onClick
     * branch checks it before opening a dialog.
     */
    private FrequencyModel mChannelModel;

    public static LiteChannelEditFragment newInstance(FrequencyModel channelModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CHANNEL, channelModel);
        LiteChannelEditFragment fragment = new LiteChannelEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onCreateView() {
        // The layout is inflated with no parent and then bound, so channelEditBinding is non-null
        // before initView touches topBar.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_lite_channel_edit, null);
        channelEditBinding = DataBindingUtil.bind(root);
        initView();
        return channelEditBinding.getRoot();
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            FrequencyModel channelModel = bundle.getParcelable(KEY_CHANNEL);
            // Edits go to the model returned by ParcelHelper.copy, and that model is what
            // onConfirmPressed sends back.
            mChannelModel = ParcelHelper.copy(channelModel);
        }
        if (mChannelModel != null) {
            // The top bar title comes from a string placeholder filled with the model's lite
            // display sequence.
            channelEditBinding.topBar.setTitle(UIUtils.getString(R.string.lite_edit_channel_placeholder, mChannelModel.getLiteDisplaySeq()));
            update();
        }
    }

    private void initView() {

        Button leftBtn = channelEditBinding.topBar.addLeftTextButton(R.string.common_cancel, QMUIViewHelper.generateViewId());
        Button rightBtn = channelEditBinding.topBar.addRightTextButton(R.string.completed, QMUIViewHelper.generateViewId());

        leftBtn.setTextColor(AppCompatResources.getColorStateList(getContext(), R.color.topbar_left_btn_color_state_list));
        rightBtn.setTextColor(AppCompatResources.getColorStateList(getContext(), R.color.topbar_right_btn_color_state_list));

        // Cancel goes back without calling setFragmentResult, so the caller gets no RESULT_OK from
        // this button.
        leftBtn.setOnClickListener(v -> onBackPressed());
        rightBtn.setOnClickListener(v -> onConfirmPressed());

        channelEditBinding.btnClear.setChangeAlphaWhenPress(true);
        // The layout's handler variable receives this listener, so bound click expressions call
        // onClicked, which forwards the clicked view to the fragment's onClick.
        channelEditBinding.setHandler(new HandleListener(getActivity()));
    }


    /**
     * A non-static inner class, so onClicked can call the enclosing fragment's onClick directly.
     */
    public class HandleListener{
        private final Context context;

        public HandleListener(Context context) {
            this.context = context;
        }

        //传递的是 view！
        public void onClicked(View view) {
            Logger.d("BMY", "采用dataBinding 后的事件！");
            onClick(view);
        }
    }
    /**
     * Refreshes all four rows from the model's display getters; used after the first load and
     * after a clear.
     */
    private void update() {
        channelEditBinding.itemReceiveFreq.setValueText(mChannelModel.getDisplayReceiveFreq());
        channelEditBinding.itemSendFreq.setValueText(mChannelModel.getDisplaySendFreq());
        channelEditBinding.itemReceiveSubTone.setValueText(mChannelModel.getDisplayReceiveTone());
        channelEditBinding.itemSendSubTone.setValueText(mChannelModel.getDisplaySendTone());
    }

    private void onConfirmPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CHANNEL, mChannelModel);
        intent.putExtras(bundle);
        // The caller treats only RESULT_OK with a non-null model as a change to send to the
        // device.
        setFragmentResult(Activity.RESULT_OK, intent);
        popBackStack();
    }

    /**
     * Routes by view id; ids that match no branch are ignored.
     */
    public void onClick(View view) {

        if (view.getId() == R.id.item_receive_freq) {
            if (mChannelModel != null) {
                showEditFreqDialog(UIUtils.getString(R.string.receive_frequency), true);
            }
        } else if (view.getId() == R.id.item_send_freq) {
            if (mChannelModel != null) {
                showEditFreqDialog(UIUtils.getString(R.string.emission_frequency), false);
            }
        } else if (view.getId() == R.id.item_receive_sub_tone) {
            if (mChannelModel != null) {
                showEditSubToneDialog(UIUtils.getString(R.string.receive_sub_tone),
                        true, mChannelModel.getReceiveToneType(), mChannelModel.getReceiveToneValue());
            }
        } else if (view.getId() == R.id.item_send_sub_tone) {
            if (mChannelModel != null) {
                showEditSubToneDialog(UIUtils.getString(R.string.emissive_sub_tone),
                        false, mChannelModel.getSendToneType(), mChannelModel.getSendToneValue());
            }
        } else if (view.getId() == R.id.btn_clear) {
            if (mChannelModel != null) {
                // Clearing resets the model in place, and update() then redraws every row from it.
                mChannelModel.clear();
                update();
            }
        }
    }


    // 弹出对话框，选择收发消息音
    private void showEditSubToneDialog(String dialogTitle, boolean isReceive, int toneType,int toneValue) {
        // A two-column picker with tone types on the left and tone values on the right; the stored
        // type and value are used directly as the initially checked indices, so they have to be
        // valid positions in TONE_TYPE and TONE_VALUE.
        PickerDialogBuilder builder = new PickerDialogBuilder(getContext());
        builder.setTitle(dialogTitle)
                .setFirstData(ChToneConstants.TONE_TYPE)
                .setSecondData(ChToneConstants.TONE_VALUE)
                .setFirstCheckedIndex(toneType)
                .setSecondCheckIndex(toneValue)
                .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                .addAction(0, R.string.common_ok, QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    // On OK the selected type and value go into the model, but the row text comes
                    // from the picker's displayed content rather than a model display getter.
                    int type = builder.getFirstValue();
                    int value = builder.getSecondValue();
                    String valueString = builder.getSecondContent();

                    if (isReceive) {
                        mChannelModel.setReceiveToneType(type);
                        mChannelModel.setReceiveToneValue(value);
                        channelEditBinding.itemReceiveSubTone.setValueText(valueString);
                    } else {
                        mChannelModel.setSendToneType(type);
                        mChannelModel.setSendToneValue(value);
                        channelEditBinding.itemSendSubTone.setValueText(valueString);
                    }

                    dialog.dismiss();

                })
                .create(R.style.DialogTheme1).show();
    }

    // 弹出对话框 收发频率
    private void showEditFreqDialog(String title, boolean isReceive) {

        // The typed frequency string goes straight into the model, and the matching row is
        // refreshed through the model's display getter.
        new EditChannelDialogBuilder(getContext())
                .setTitle(title)
                .setTips(UIUtils.getString(R.string.lite_freq_range_description))
                .setInputCompleteListener((dialog, freqString) -> {
                    if (isReceive) {
                        mChannelModel.setReceiveFreq(freqString);
                        channelEditBinding.itemReceiveFreq.setValueText(mChannelModel.getDisplayReceiveFreq());

                        // If the model still reports isEmpty() after the receive frequency is set,
                        // the same string is also written as the send frequency, so one entry
                        // fills both sides of a channel that is still flagged as empty.
                        if (mChannelModel.isEmpty()) {
                            mChannelModel.setSendFreq(freqString);
                            channelEditBinding.itemSendFreq.setValueText(mChannelModel.getDisplaySendFreq());
                        }
                    } else {
                        mChannelModel.setSendFreq(freqString);
                        channelEditBinding.itemSendFreq.setValueText(mChannelModel.getDisplaySendFreq());

                        // Mirror of the receive case: if the model still reports empty, the send
                        // frequency is copied into the receive frequency.
                        if (mChannelModel.isEmpty()) {
                            mChannelModel.setReceiveFreq(freqString);
                            channelEditBinding.itemReceiveFreq.setValueText(mChannelModel.getDisplayReceiveFreq());
                        }
                    }

                    dialog.dismiss();
                })
                .create(R.style.DialogTheme1).show();
    }
}
