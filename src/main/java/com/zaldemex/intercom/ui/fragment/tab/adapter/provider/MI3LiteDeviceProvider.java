/*
 * Binds device rows of view type 35: the shared row binding, then a fixed image that ignores the
 * device colour, and the MI3 lite type label.
 */
package com.zaldemex.intercom.ui.fragment.tab.adapter.provider;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.library.utils.UIUtils;

public class MI3LiteDeviceProvider extends GeneralDeviceProvider {

    @Override
    public void convert(final BaseViewHolder helper, DeviceModel bindDevice) {
        super.convert(helper, bindDevice);

        ((ImageView) helper.getView(R.id.iv_device_color)).setImageResource(R.mipmap.home_img_mi3lite);

        helper.setText(R.id.device_type, UIUtils.getString(R.string.device_mi3_lite_name));
    }

    @Override
    public int getItemViewType() {
        // An item is routed to this provider only when its adapter item type equals 35.
        return 35;
    }
}
