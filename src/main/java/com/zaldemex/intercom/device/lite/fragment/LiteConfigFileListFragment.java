/*
 * Backs up the lite radio's channel list to a config file and writes a config file's channels back
 * onto the device, on top of the shared config file list screen. For a backup, onConfirmBackUp
 * asks the view model for every channel, and the channel list observer wraps the reply in a
 * ConfigFileModel for configFileViewModel to save. For an import, onConfirmImport has
 * configFileViewModel load the file's channels, onConfigChannelsReady sends them to the device,
 * and the batch update observer reports the outcome. Both flows report only through observers that
 * initViewModel registers.
 */
package com.zaldemex.intercom.device.lite.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.device.common.configFile.fragment.BaseConfigFileListFragment;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.device.lite.event.LiteEvent;
import com.zaldemex.intercom.device.lite.viewmodels.LiteViewModel;
import com.zaldemex.intercom.models.ConfigFileModel;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.models.FrequencyModel;

import java.util.List;

public class LiteConfigFileListFragment extends BaseConfigFileListFragment {
    private LiteViewModel mLiteViewModel;

    public static LiteConfigFileListFragment newInstance() {
        return new LiteConfigFileListFragment();
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Scoped to this fragment, so this is a separate LiteViewModel instance from the
        // activity-scoped one the settings screens share.
        mLiteViewModel = new ViewModelProvider(this).get(LiteViewModel.class);

        mLiteViewModel.getChannelList().observe(this, channelList -> {
            // A null list means the device query failed, so no file is written.
            if (channelList == null) {
                showFailTipsDialog(R.string.config_backup_failed);
                return;
            }

            ConfigFileModel configFileModel = new ConfigFileModel();
            configFileModel.setCreateTime(System.currentTimeMillis());
            configFileModel.setUpdateTime(System.currentTimeMillis());
            DeviceModel deviceModel = mLiteViewModel.getDeviceModelLiveData().getValue();
            // Falls back to an empty source name if the device model has not arrived yet from the
            // queryDeviceModel call below.
            configFileModel.setFrom(deviceModel != null ? deviceModel.getName() : "");
            configFileModel.setFromDeviceType(DeviceConstants.DEVICE_TYPE_LITE);
            configFileModel.setChannelModelList(channelList);

            // 生成文件
            configFileViewModel.genConfigFile(configFileModel);
        });

        mLiteViewModel.getBatchUpdateChannelResult().observe(this, errorMsg -> {
            // A null error message means the batch update succeeded.
            if (errorMsg != null) {
                showFailTipsDialog(R.string.import_config_file_failed);
            } else {
                showSuccessTipsDialog(R.string.import_config_file_success);
                // Broadcast on RxBus so other lite screens that subscribe to LiteEvent can react
                // to the import.
                RxBus.getDefault().post(LiteEvent.IMPORTED);
            }
        });

        // Loads the device model early so the device name is ready when a backup builds its file.
        mLiteViewModel.queryDeviceModel();
    }

    @Override
    protected void onConfirmBackUp() {
        showLoadingTipsDialog();
        // 从设备中拿取列表
        mLiteViewModel.queryAllChannel(1);
    }

    @Override
    protected void onConfirmImport(ConfigFileModel configFile) {
        showLoadingTipsDialog();
        configFileViewModel.loadChannelByConfig(configFile);
    }

    @Override
    protected void onConfigChannelsReady(List<FrequencyModel> channelModelList) {
        // Runs once configFileViewModel has read the file, and its result comes back through the
        // batch update observer above.
        mLiteViewModel.importConfigFile(channelModelList);
    }

    @Override
    protected void onConfigFileItemClicked(ConfigFileModel configFile) {
        startFragment(LiteConfigFileDetailFragment.newInstance(configFile));
    }
}
