/*
 * Builds a screen with two links, one for the user agreement and one for the privacy policy, plus
 * a button to revoke consent; subclasses supply the texts and actions. Tapping revoke shows a
 * confirm dialog whose positive button calls onConfirmClick, so the revoke work runs only after
 * that confirmation. The device serial and uid read from the arguments bundle are kept for
 * subclasses. Two helpers let subclasses delete stored config files, or disconnect and delete the
 * device.
 */
package com.zaldemex.intercom.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zaldemex.config.FyTypefaceConfig;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.databinding.FragmentUserProtocolBinding;
import com.zaldemex.intercom.device.common.configFile.viewModel.ConfigFileViewModel;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.imp.BaseActionIpm;

public abstract class BaseUserProtocolFragment extends BaseFragment {

    private FragmentUserProtocolBinding userProtocolBinding;
    protected String deviceSn;
    protected long deviceUid;

    @Override
    protected void initBundle(Bundle bundle) {
        // With no bundle, both fields keep their defaults: null for the serial and 0 for the uid.
        if (bundle != null) {
            deviceSn = bundle.getString("key_device_sn");
            deviceUid = bundle.getLong("key_device_uid");
        }
    }

    @Override
    protected View onCreateView() {
        userProtocolBinding = DataBindingUtil.bind(LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_user_protocol, null));
        initView();
        return userProtocolBinding.getRoot();
    }

    private void initView() {
        userProtocolBinding.collapsingToolbar.setExpandedTitleTypeface(FyTypefaceConfig.INSTANCE.getWeight_300_Light());
        // A subclass that does not override getTitleId returns 0 here, which falls back to the
        // combined agreement-and-privacy title.
        userProtocolBinding.toolbar.setTitle(getTitleId() == 0 ? R.string.user_protocol_and_privacy_agreement
                : getTitleId());
        userProtocolBinding.toolbarBack.setOnClickListener(view -> popBackStack());
        userProtocolBinding.btnQuitUserProtocol.setVisibility(View.VISIBLE);
        userProtocolBinding.btnQuitUserProtocol.setChangeAlphaWhenPress(true);
        userProtocolBinding.btnQuitUserProtocol.setOnClickListener(v -> showCancelUserProtocolDialog());
        userProtocolBinding.itemUserAgreement.setOnClickListener(v -> onUserAgreementClicked());
        userProtocolBinding.itemPrivacyPolicy.setOnClickListener(v -> onUserPrivacyClicked());
    }

    private void showCancelUserProtocolDialog() {
        GlobalDialogUtil.getInstance().showHBtnDialog(
                getDialogMessage(),
                R.string.common_cancel,
                R.string.revoke_action,
                R.drawable.bg_dialog_button_positive_red,
                new BaseActionIpm() {
                    @Override
                    public void sureActionClick() {
                        // super runs first, so BaseActionIpm's own handling happens before the
                        // subclass's revoke work.
                        super.sureActionClick();
                        onConfirmClick();
                    }
                });
    }

    public int getTitleId() {
        return 0;
    }

    protected abstract String getUserAgreementText();

    protected abstract String getUserPrivacyPolicy();

    protected abstract void onUserAgreementClicked();

    protected abstract void onUserPrivacyClicked();

    protected abstract int getDialogMessage();

    protected abstract void onConfirmClick();

    //清除配置文件
    protected void onDeletingConfig() {
        // The provider is scoped to this fragment rather than to the activity, so the
        // ConfigFileViewModel is not shared with other fragments.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModelProvider.get(ConfigFileViewModel.class).deleteAllConfigFileBatch();
    }

    //清除本地缓存，并断开连接
    protected void disConnectAndDeleteDevice() {
        // The serial from the bundle serves as the device id here; it is null if no arguments were
        // given.
        BleCoreClient.instance().disConnectAndDeleteDeviceByDeviceId(deviceSn);
    }
}
