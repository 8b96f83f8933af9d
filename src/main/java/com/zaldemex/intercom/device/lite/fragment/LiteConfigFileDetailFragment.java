/*
 * Config-file detail screen for the lite device, importing a file's channels into the device
 * through LiteViewModel. The chosen items come from the base class through onImportConfirmClicked,
 * which starts the import behind a loading tip. The batch result sets the tip to failure or
 * success; on success it posts LiteEvent.IMPORTED on RxBus, so LiteChannelFragment queries the
 * device again.
 */
package com.zaldemex.intercom.device.lite.fragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.common.configFile.fragment.BaseConfigFileDetailFragment;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.device.lite.event.LiteEvent;
import com.zaldemex.intercom.device.lite.viewmodels.LiteViewModel;
import com.zaldemex.intercom.models.ConfigFileModel;
import com.zaldemex.intercom.models.FrequencyModel;

import java.util.List;

public class LiteConfigFileDetailFragment extends BaseConfigFileDetailFragment {

    private LiteViewModel mLiteViewModel;

    public static LiteConfigFileDetailFragment newInstance(ConfigFileModel configFileModel) {
        LiteConfigFileDetailFragment detailFragment = new LiteConfigFileDetailFragment();
        Bundle bundle = new Bundle();
        // The config file is placed in the arguments under "config_file".
        bundle.putParcelable("config_file", configFileModel);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    protected void onImportConfirmClicked(List<FrequencyModel> items) {
        showLoadingTipsDialog();
        mLiteViewModel.importConfigFile(items);
    }

    @Override
    protected void initViewModel() {
        // The base class sets up its own view models first; this adds the lite view model that
        // carries out the import.
        super.initViewModel();

        mLiteViewModel = new ViewModelProvider(this).get(LiteViewModel.class);
        mLiteViewModel.getBatchUpdateChannelResult().observe(this, errMsg -> {
            // A null error message means the batch update succeeded; any non-null message is shown
            // as an import failure.
            if (errMsg != null) {
                showFailTipsDialog(R.string.import_config_file_failed);
            } else {
                showSuccessTipsDialog(R.string.import_config_file_success);
                RxBus.getDefault().post(LiteEvent.IMPORTED);
            }
        });
    }
}
