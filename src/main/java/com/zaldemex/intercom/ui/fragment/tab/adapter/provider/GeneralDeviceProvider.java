/*
 * Binds the shared device row, while subclasses supply the image, the type label and the view
 * type. It reads global state: the device fragment's static instance supplies the edit flag, and
 * BleCoreClient supplies the current address and connection. A row looks online only when three
 * things hold: the device is the client's current address, the client reports it connected, and
 * the model's own flag is set. Every other case gets the same greyed offline look.
 */
package com.zaldemex.intercom.ui.fragment.tab.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.ui.fragment.tab.DeviceFragment;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public abstract class GeneralDeviceProvider extends BaseItemProvider<DeviceModel> {

    @Override
    public int getLayoutId() {
        return R.layout.item_device_list_general;
    }

    @Override
    public void convert(final BaseViewHolder helper, final DeviceModel bindDevice) {
        // In edit state the container is disabled and stops taking clicks; otherwise both are
        // turned back on, which recycled rows need.
        QMUILinearLayout mSwipeMenuLayout = helper.getView(R.id.container_layout);
        mSwipeMenuLayout.setEnabled(!DeviceFragment.Instance.getEditState());
        mSwipeMenuLayout.setClickable(!DeviceFragment.Instance.getEditState());

        // 16 dp corners with zero elevation and zero shadow alpha give a rounded card with no
        // visible shadow.
        mSwipeMenuLayout.setRadiusAndShadow(UIUtils.dp2px(16f),
                UIUtils.dp2px(0f),
                0);

        TextView device_name = helper.getView(R.id.device_name);
        TextView device_type = helper.getView(R.id.device_type);
        TextView deviceBleStatusTv = helper.getView(R.id.device_ble_status);
        ImageView device_ble_status_icon = helper.getView(R.id.device_ble_status_icon);
        ImageView iv_right_point = helper.getView(R.id.iv_right_point);

        device_name.setText(bindDevice.getName());
        // TextUtils.equals also handles a null current address without throwing.
        if (TextUtils.equals(BleCoreClient.instance().getCurAddress(), bindDevice.getAddress())
                && BleCoreClient.instance().isConnected(bindDevice.getAddress())) {
            // A client connection alone is not enough; the model's own connected flag must also be
            // true.
            if (bindDevice.isConnected()) {
                device_name.setTextColor(UIUtils.getColor(R.color.black));
                device_type.setTextColor(UIUtils.getColor(R.color.black40));
                deviceBleStatusTv.setTextColor(UIUtils.getColor(R.color.black80));
                deviceBleStatusTv.setText(UIUtils.getString(R.string.device_a108_had_connected));
                device_ble_status_icon.setAlpha(1f);
                device_ble_status_icon.setImageResource(R.drawable.svg_device_icon_online);

                iv_right_point.setVisibility(View.VISIBLE);
                // Connected rows always show the right icon: the delete icon while editing and a
                // connection dot otherwise.
                iv_right_point.setImageResource(DeviceFragment.Instance.getEditState() ? R.drawable.svg_icon_deleted
                        :R.drawable.dot_device_connect);
            } else {
                device_name.setTextColor(UIUtils.getColor(com.zaldemex.library.R.color.black30));
                device_type.setTextColor(UIUtils.getColor(com.zaldemex.library.R.color.black30));
                deviceBleStatusTv.setTextColor(UIUtils.getColor(com.zaldemex.library.R.color.black30));
                deviceBleStatusTv.setText(UIUtils.getString(R.string.device_a108_had_disconnect));
                device_ble_status_icon.setAlpha(0.24f);
                device_ble_status_icon.setImageResource(R.drawable.svg_device_icon_offline);

                // Offline rows show the delete icon only while editing; INVISIBLE keeps its space,
                // so the text does not shift.
                iv_right_point.setVisibility(DeviceFragment.Instance.getEditState() ? View.VISIBLE : View.INVISIBLE);
                iv_right_point.setImageResource(R.drawable.svg_icon_deleted);
            }
        } else {
            // Same offline styling as the branch above, used when this device is not the client's
            // current connected one.
            device_name.setTextColor(UIUtils.getColor(com.zaldemex.library.R.color.black30));
            device_type.setTextColor(UIUtils.getColor(com.zaldemex.library.R.color.black30));
            deviceBleStatusTv.setTextColor(UIUtils.getColor(com.zaldemex.library.R.color.black30));
            deviceBleStatusTv.setText(UIUtils.getString(R.string.device_a108_had_disconnect));
            device_ble_status_icon.setAlpha(0.24f);
            device_ble_status_icon.setImageResource(R.drawable.svg_device_icon_offline);

            iv_right_point.setVisibility(DeviceFragment.Instance.getEditState() ? View.VISIBLE : View.INVISIBLE);
            iv_right_point.setImageResource(R.drawable.svg_icon_deleted);
        }

        // The listener is attached in every branch, so a tap on the icon opens this model's unbind
        // dialog whether it shows the dot or the delete icon.
        iv_right_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeviceFragment.Instance.alertUnbindDeviceDialog(bindDevice);
            }
        });
    }
}
