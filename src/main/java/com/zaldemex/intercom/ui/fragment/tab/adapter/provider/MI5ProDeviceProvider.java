/*
 * Binds device rows of view type 43: the shared row binding, then a fixed 5 Pro image whatever the
 * device colour, and its type label.
 */
package com.zaldemex.intercom.ui.fragment.tab.adapter.provider;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.library.utils.UIUtils;

public class MI5ProDeviceProvider extends GeneralDeviceProvider {

    @Override
    public void convert(final BaseViewHolder helper, DeviceModel bindDevice) {
        super.convert(helper, bindDevice);

        ((ImageView) helper.getView(R.id.iv_device_color)).setImageResource(R.mipmap.home_img_5pro);

        helper.setText(R.id.device_type,UIUtils.getString(R.string.device_mi_5pro_name));
    }

    @Override
    public int getItemViewType() {
        // Items reach this provider only when their adapter item type is 43.
        return 43;
    }
}
