/*
 * Drives the firmware page from the view model. The shared upgrade info fills the version texts
 * and decides whether the update button is enabled. Progress percentages show the bar and move it,
 * and the outcome hides the bar and shows a tip. A click disables the button and asks the view
 * model to start, and only a failure enables it again here. Info passed as an argument is shown at
 * once; without it, the last stored info is shown and a new server check starts.
 */
package com.zaldemex.intercom.device.lite.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.lite.upgrade.LiteUpgradeViewModel;
import com.zaldemex.intercom.device.lite.upgrade.McuUpgradeInfoDTO;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Firmware page of the connected Lite or Mi3: the version it runs, the newest one offered, and the
 * update with its progress.
 */
public class FirmwareUpgradeFragment extends BaseFragment {

    private static final String KEY_INFO = "upgrade_info";

    private LiteUpgradeViewModel mViewModel;
    private TextView tvCurrentVersion;
    private TextView tvNewVersion;
    private ProgressBar progressBar;
    private QMUIRoundButton btnUpgrade;

    /**
     * info may be null; the page then shows what the last version check found.
     */
    public static FirmwareUpgradeFragment newInstance(McuUpgradeInfoDTO info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_INFO, info);
        FirmwareUpgradeFragment fragment = new FirmwareUpgradeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onCreateView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_firmware_upgrade, null);
        QMUITopBarLayout topBar = root.findViewById(R.id.topBar);
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        topBar.setTitle(R.string.firmware_upgrade);
        tvCurrentVersion = root.findViewById(R.id.tv_current_version);
        tvNewVersion = root.findViewById(R.id.tv_new_version);
        progressBar = root.findViewById(R.id.progress);
        btnUpgrade = root.findViewById(R.id.btn_upgrade);

        // The view model is scoped to this fragment, but getUpgradeInfo returns the LiveData of
        // the manager singleton, so the info is shared with every other screen.
        mViewModel = ViewModelProviders.of(this).get(LiteUpgradeViewModel.class);
        mViewModel.getUpgradeInfo().observe(this, this::showInfo);
        mViewModel.getProgress().observe(this, percent -> {
            if (percent != null) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(percent);
            }
        });
        // startUpgrade resets the result to null when an update begins; that value only means the
        // update is running and is skipped here.
        mViewModel.getUpgradeResult().observe(this, success -> {
            if (success == null) {
                return;
            }
            progressBar.setVisibility(View.GONE);
            if (success) {
                showSuccessTipsDialog(R.string.update_success);
            } else {
                btnUpgrade.setEnabled(true);
                showFailTipsDialog(R.string.update_failure);
            }
        });
        btnUpgrade.setOnClickListener(v -> {
            btnUpgrade.setEnabled(false);
            mViewModel.startUpgrade();
        });
        Bundle args = getArguments();
        McuUpgradeInfoDTO info = args == null ? null : (McuUpgradeInfoDTO) args.getSerializable(KEY_INFO);
        // Called directly because observe delivers nothing until the fragment is started, and only
        // when the LiveData already holds a value; when it does, that stored value later replaces
        // the argument's info.
        showInfo(info != null ? info : mViewModel.getUpgradeInfo().getValue());
        // Info passed as an argument is taken as current, so only the case without an argument
        // asks the server.
        if (info == null) {
            mViewModel.checkVersion();
        }
        return root;
    }

    private void showInfo(McuUpgradeInfoDTO info) {
        // With nothing known yet, the button stays disabled until the check's result comes in
        // through the observer.
        if (info == null) {
            btnUpgrade.setEnabled(false);
            return;
        }
        tvCurrentVersion.setText(UIUtils.getString(R.string.current_mcu_version) + " "
                + UIUtils.getString(R.string.version_v, String.valueOf(info.getCurrentVersion())));
        boolean newer = info.hasNewVersion();
        tvNewVersion.setText(newer ? UIUtils.getString(R.string.version_v, String.valueOf(info.getVersion()))
                : UIUtils.getString(R.string.up_2_date));
        // Only an offered newer version enables the button; otherwise the up-to-date text is
        // shown.
        btnUpgrade.setEnabled(newer);
    }
}
