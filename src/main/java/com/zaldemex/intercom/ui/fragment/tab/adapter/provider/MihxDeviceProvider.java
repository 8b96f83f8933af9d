/*
 * Gives BaseNetProvider this device's display name and icon, and claims view type 36, so items of
 * that type are bound here.
 */
package com.zaldemex.intercom.ui.fragment.tab.adapter.provider;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.fragment.tab.adapter.BaseNetProvider;
import com.zaldemex.library.utils.UIUtils;

public class MihxDeviceProvider extends BaseNetProvider {

    @Override
    protected String getDeviceName() {
        return UIUtils.getString(R.string.device_mihx_name);
    }

    @Override
    protected int getDeviceIcon() {
        return R.mipmap.home_img_yd;
    }

    @Override
    public int getItemViewType() {
        return 36;
    }
}
