/*
 * Gives BaseNetProvider this network device's display name and icon, and claims view type 13, so
 * items of that type are bound here.
 */
package com.zaldemex.intercom.ui.fragment.tab.adapter.provider;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.fragment.tab.adapter.BaseNetProvider;
import com.zaldemex.library.utils.UIUtils;

public class NetDeviceProvider extends BaseNetProvider {

    @Override
    protected String getDeviceName() {
        return UIUtils.getString(R.string.device_xiaomi3_4g_name);
    }

    @Override
    protected int getDeviceIcon() {
        return R.drawable.device_img_gw;
    }

    @Override
    public int getItemViewType() {
        return 13;
    }

}
