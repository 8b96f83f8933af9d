/*
 * Binds device rows of view type 5: the shared row binding runs first, then a seal image and the
 * seal type label are added.
 */
package com.zaldemex.intercom.ui.fragment.tab.adapter.provider;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.library.utils.UIUtils;

public class SealDeviceProvider extends GeneralDeviceProvider {

    @Override
    public void convert(final BaseViewHolder helper, DeviceModel bindDevice) {
        // After the base binding, a colour value of 1 selects the blue image and any other value
        // selects the white one.
        super.convert(helper, bindDevice);

        ((ImageView) helper.getView(R.id.iv_device_color)).setImageResource(bindDevice.getDeviceColor() == 1 ? R.drawable.device_img_seal_blue : R.drawable.device_img_seal_white);

        helper.setText(R.id.device_type,UIUtils.getString(R.string.device_seal_name));
    }

    @Override
    public int getItemViewType() {
        return 5;
    }

}
