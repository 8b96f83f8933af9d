/*
 * Screen that switches the BLE manager's batch configuration mode on and off through
 * BatchConfigViewModel. The action button decides between start and stop from the manager's flag
 * at click time, and shows a loading dialog. That dialog is closed or replaced with a failure
 * message when the view model's start or stop LiveData reports a result. refreshState swaps
 * between a receiver layout and an initiator layout; it runs on creation, on view-state restore,
 * and after every result or state notification. While the mode is active, back press asks for
 * confirmation and swipe-back is disabled.
 */
package com.zaldemex.intercom.device.lite.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentBatchConfigurationBinding;
import com.zaldemex.intercom.device.lite.viewmodels.BatchConfigViewModel;
import com.zaldemex.intercom.dialog.impl.MessageDialogBuilder;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class BatchConfigurationFragment extends BaseFragment {
    private BatchConfigViewModel mViewModel;
    private FragmentBatchConfigurationBinding batchConfigurationBinding;

    public static BatchConfigurationFragment newInstance() {
        return new BatchConfigurationFragment();
    }

    @Override
    protected View onCreateView() {
        final View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_batch_configuration, null);
        // initView runs before initViewModel. This works only because the click listener reads
        // mViewModel when clicked, not when it is registered.
        batchConfigurationBinding = DataBindingUtil.bind(root);
        initView();
        initViewModel();

        return batchConfigurationBinding.getRoot();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Relies on mViewModel having been set in onCreateView. Re-renders from the manager's live
        // flag, so the screen shows the current mode and not restored view values.
        super.onViewStateRestored(savedInstanceState);
        // 更新视图UI
        refreshState(mViewModel.getBleManager().isBatchConfiguring());
    }

    /**
     * 初始化视图
     */
    private void initView() {

        // 跳转返回
        batchConfigurationBinding.topBar
                .addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        // 按下时不改变透明度
        batchConfigurationBinding.btnAction.setChangeAlphaWhenPress(false);
        // Both branches leave the loading dialog open. Only the matching start or stop observer
        // closes it or turns it into a failure message.
        batchConfigurationBinding.btnAction.setOnClickListener(v -> {
            if (!mViewModel.getBleManager().isBatchConfiguring()) {
                showLoadingTipsDialog();
                // 启动批量配置
                mViewModel.startBatchConfig();
            } else {
                showLoadingTipsDialog();
                // 停止批量配置
                mViewModel.stopBatchConfig();
            }
        });
    }

    /**
     * 初始化数据模型
     */
    private void initViewModel() {
        // Scoped to this fragment. The observers below use the view lifecycle, so they are dropped
        // when the view is destroyed.
        mViewModel = ViewModelProviders.of(this).get(BatchConfigViewModel.class);

        // 批量配置状态通知
        mViewModel.getConfigStateNotify().observe(getViewLifecycleOwner(), state -> {
            // 更新UI
            refreshState(state);
            // A false notification means the mode was left, so the user is told even if they did
            // not press stop here.
            if (!state) {
                // 批量配置状态已经退出了，弹出提示框
                showBatchConfigExitedDialog();
            }
        });

        // 启动批量配置结果
        mViewModel.getStartConfig().observe(getViewLifecycleOwner(), error -> {
            // A null error means success. The UI then reads the manager's flag instead of assuming
            // the mode is now on.
            if (error == null) {
                hideTipsDialog();
                // 更新UI
                refreshState(mViewModel.getBleManager().isBatchConfiguring());
            } else {
                showFailTipsDialog(R.string.set_failed);
            }
        });

        // 停止批量配置结果
        mViewModel.getStopConfig().observe(getViewLifecycleOwner(), error -> {
            if (error == null) {
                hideTipsDialog();
                // 更新UI
                refreshState(mViewModel.getBleManager().isBatchConfiguring());
            } else {
                showFailTipsDialog(R.string.set_failed);
            }
        });

        // Initial render, so reopening the screen while the mode is still active shows the
        // receiver layout at once.
        refreshState(mViewModel.getBleManager().isBatchConfiguring());
    }

    @Override
    protected void onBackPressed() {
        // 处于配置状态时，询问用户是否退出
        if (!mViewModel.getBleManager().isBatchConfiguring()) {
            super.onBackPressed();
        } else {
            // 显示退出对话框，询问用户是否需要退出
            showExitDialog();
        }
    }


    /**
     * Keeps swipe-back off while configuring, so the only way out is the confirmation dialog in
     * onBackPressed.
     */
    @Override
    protected boolean canDragBack(Context mContext, int dragMode, int moveEdge) {
        // 状态为非配置的时候才需要启用滑动返回机制
        return !mViewModel.getBleManager().isBatchConfiguring();
    }

    /**
     * 退出一键配置模式对话框
     */
    private void showExitDialog() {
        new MessageDialogBuilder(getContext())
                .setMessage(R.string.lite_batch_dialog_exit_message)
                .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (dialog, index) -> dialog.dismiss()
                )
                .addAction(0, R.string.common_ok, QMUIDialogAction.ACTION_PROP_POSITIVE,
                        (dialog, index) -> {
                            // super.onBackPressed here targets BaseFragment and bypasses this
                            // class's override. The override would otherwise reopen this dialog if
                            // the flag were still set.
                            dialog.dismiss();
                            // 停止一键配置模式
                            mViewModel.stopBatchConfig();
                            // 返回
                            super.onBackPressed();
                        }
                ).create(R.style.DialogTheme1).show();
    }

    /**
     * 批量配置状态已经退出
     */
    private void showBatchConfigExitedDialog() {
        new MessageDialogBuilder(getContext())
                .setMessage(R.string.lite_batch_dialog_exit_state_message)
                .addAction(0, R.string.common_ok, QMUIDialogAction.ACTION_PROP_POSITIVE,
                        (dialog, index) -> dialog.dismiss()
                ).create(R.style.DialogTheme1).show();
    }

    /**
     * 更新视图UI
     */
    private void refreshState(boolean state) {
        // true shows the receiver text, a red stop button and the accept image; false shows the
        // initiator text, a blue start button and the send image.
        if (state) { // 已经进入批量配置接收界面
            batchConfigurationBinding.topBar.setTitle(R.string.lite_batch_title_receiver);
            batchConfigurationBinding.tvSubtitle.setText(R.string.lite_batch_config_subtitle_receiver);
            batchConfigurationBinding.tvDetail.setText(R.string.lite_batch_detail_receiver);
            batchConfigurationBinding.btnAction.setText(R.string.lite_batch_btn_text_stop);
            batchConfigurationBinding.btnAction.setBgData(AppCompatResources.getColorStateList(getContext(), R.color.btn_bg_red_colors));
            batchConfigurationBinding.ivImage.setImageResource(R.mipmap.depoly_img_accept);
        } else {    // 正常模式下，可以选择启动一键配置
            batchConfigurationBinding.topBar.setTitle(R.string.lite_batch_title_initiator);
            batchConfigurationBinding.tvSubtitle.setText(R.string.lite_batch_config_subtitle_initiator);
            batchConfigurationBinding.tvDetail.setText(R.string.lite_batch_detail_initiator);
            batchConfigurationBinding.btnAction.setText(R.string.lite_batch_btn_text_start);
            batchConfigurationBinding.btnAction.setBgData(AppCompatResources.getColorStateList(getContext(), R.color.btn_bg_blue_colors));
            batchConfigurationBinding.ivImage.setImageResource(R.mipmap.depoly_img_send);
        }
    }

    /**
     * Nothing is loaded here; all data comes through the observers set in initViewModel.
     */
    @Override
    protected void initData() {
    }
    
}
