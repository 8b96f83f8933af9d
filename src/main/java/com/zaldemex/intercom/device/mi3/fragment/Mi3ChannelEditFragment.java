/*
 * Edit screen built on the shared channel edit base, working on the channel that
 * Mi3ViewModel.getEditingChannel holds. Finishing an input, pressing btn1 or confirming btn2 each
 * opens a loading dialog and calls one view-model operation: save, switch or delete. The outcome
 * arrives as an OperationResult in showOperationResultTip, which picks the tip, and after a
 * successful delete it also leaves the screen. The caller has to call startEdit before opening
 * this fragment, since every action reads that channel.
 */
package com.zaldemex.intercom.device.mi3.fragment;

import android.view.View;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.common.constants.ChNumberConstants;
import com.zaldemex.intercom.device.common.model.OperationResult;
import com.zaldemex.intercom.device.mi3.fragment.base.Mi3ChanelEditBaseFragment;
import com.zaldemex.intercom.device.mi3.viewModel.Mi3ViewModel;
import com.zaldemex.intercom.dialog.impl.MessageDialogBuilder;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * Edits the channel set with Mi3ViewModel.startEdit. Each accepted change is written to the device
 * at once (a channel needs both frequencies first); btn1 switches the device to this channel,
 * btn2 deletes a custom channel.
 */
public class Mi3ChannelEditFragment extends Mi3ChanelEditBaseFragment {

    public static Mi3ChannelEditFragment newInstance() {
        return new Mi3ChannelEditFragment();
    }

    @Override
    protected String getTitle() {
        return UIUtils.getString(R.string.channel_setting);
    }

    @Override
    protected View onCreateView() {
        View root = super.onCreateView();
        // The back arrow only pops the back stack; no save happens on leaving, because saving is
        // done as each input completes.
        binding.topBar.addLeftBackImageButton().setOnClickListener(v -> popBackStack());
        binding.btn1.setText(R.string.mi3_use_channel);
        binding.btn2.setText(R.string.common_delete);
        return root;
    }

    @Override
    protected void onEditingChannelChanged(FrequencyModel channelModel) {
        // Deleting is offered only for custom channels; for any other channel btn2 is removed from
        // the layout (GONE), not just hidden.
        binding.btn2.setVisibility(channelModel.getIsCustomCh() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onEditInputComplete() {
        // Nothing has been started for editing, so there is nothing to refresh or save.
        FrequencyModel channel = mViewModel.getEditingChannel().getValue();
        if (channel == null) {
            return;
        }
        // Observers are told of the change even while the channel is still empty, so the form
        // shows partial input before anything is sent.
        mViewModel.notifyEditingChannelChanged();
        // Only a non-empty channel is written, and only then does the loading dialog appear; an
        // empty one stays local.
        if (!channel.isEmpty()) {
            showLoadingTipsDialog();
            mViewModel.saveEditingChannel();
        }
    }

    @Override
    protected void onBtn1Clicked() {
        FrequencyModel channel = mViewModel.getEditingChannel().getValue();
        // With no channel, or an empty one, the click does nothing and shows no dialog.
        if (channel == null || channel.isEmpty()) {
            return;
        }
        showLoadingTipsDialog();
        // The switch always targets the slot given by MI3_STATE_CH_1_INDEX.
        mViewModel.switchChannel(channel, ChNumberConstants.MI3_STATE_CH_1_INDEX);
    }

    @Override
    protected void onBtn2Clicked() {
        // Deleting asks first; Cancel only dismisses, and only the Delete action starts the
        // request.
        new MessageDialogBuilder(getContext())
                .setMessage(R.string.mi3_delete_channel_confirm)
                .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                .addAction(0, R.string.common_delete, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    dialog.dismiss();
                    showLoadingTipsDialog();
                    mViewModel.deleteEditingChannel();
                })
                .create(R.style.DialogTheme1).show();
    }

    @Override
    protected void showOperationResultTip(OperationResult operationResult) {
        // A null result brings no tip at all.
        if (operationResult == null) {
            return;
        }
        if (!operationResult.isSuccess()) {
            showFailTipsDialog(R.string.set_failed);
        } else if (operationResult.getOperation() == Mi3ViewModel.OP_DELETE_CHANNEL) {
            // The deleted channel no longer exists, so the tip's callback pops this screen once
            // the tip is done.
            showSuccessTipsDialog(UIUtils.getString(R.string.delete_success), this::popBackStack);
        } else {
            showSuccessTipsDialog(R.string.set_success);
        }
    }
}
