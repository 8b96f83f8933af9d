/*
 * Binds one network device row in the device list, and subclasses supply only the type label and
 * icon. convert picks one of three looks: online, offline, or no network model. In the first two,
 * the battery icon comes from getBatteryIconArrIndex. The trailing icon and the row's clickability
 * follow the edit state read from DeviceFragment.Instance, and tapping that icon asks the fragment
 * to unbind the device.
 */
package com.zaldemex.intercom.ui.fragment.tab.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.intercom.ui.fragment.tab.DeviceFragment;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public abstract class BaseNetProvider extends BaseItemProvider<DeviceModel> {

    /**
     * Ten battery icons in 10% steps, used for offline rows. Index 0 is 10% and index 9 is 100%,
     * matching getBatteryIconArrIndex.
     */
    private static final int[] DEVICE_ICON_POWER_OFF_RES_ARR = new int[]{
            R.drawable.device_icon_power_10_offline,
            R.drawable.device_icon_power_20_offline,
            R.drawable.device_icon_power_30_offline,
            R.drawable.device_icon_power_40_offline,
            R.drawable.device_icon_power_50_offline,
            R.drawable.device_icon_power_60_offline,
            R.drawable.device_icon_power_70_offline,
            R.drawable.device_icon_power_80_offline,
            R.drawable.device_icon_power_90_offline,
            R.drawable.device_icon_power_100_offline
    };

    /**
     * The online counterpart of the offline icons, indexed the same way.
     */
    public final int[] DEVICE_ICON_POWER_ON_RES_ARR = new int[]{
            R.drawable.device_icon_power_10,
            R.drawable.device_icon_power_20,
            R.drawable.device_icon_power_30,
            R.drawable.device_icon_power_40,
            R.drawable.device_icon_power_50,
            R.drawable.device_icon_power_60,
            R.drawable.device_icon_power_70,
            R.drawable.device_icon_power_80,
            R.drawable.device_icon_power_90,
            R.drawable.device_icon_power_100
    };

    @Override
    public int getLayoutId() {
        return R.layout.item_device_list_public_net;
    }

    /**
     * Maps a battery percentage to an icon index from 0 to 9. The value is clamped to 1..100, and
     * then the index is ceil(value / 10) - 1. For example, 37 gives 4 - 1 = 3, which is the 40%
     * icon. A value of 0 or below becomes 1 and gives 0, while 100 or 250 gives 9.
     */
    public int getBatteryIconArrIndex(int battery) {
        int pos;

        if (battery <= 0) {
            battery = 1;
        }

        if (battery > 100) {
            battery = 100;
        }

        pos = (int) Math.ceil(battery / 10.0) - 1;

        // A final clamp keeps the index inside the ten-entry arrays.
        if (pos < 0) {
            pos = 0;
        } else if (pos > 9) {
            pos = 9;
        }

        return pos;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceModel bindDevice) {
        QMUILinearLayout containerLayout = helper.getView(R.id.container_layout);
        // In edit mode the row is disabled and not clickable, so taps reach only the trailing
        // delete icon. The corners are rounded by 16 dp, with no shadow.
        containerLayout.setEnabled(!DeviceFragment.Instance.getEditState());
        containerLayout.setClickable(!DeviceFragment.Instance.getEditState());
        containerLayout.setRadiusAndShadow(UIUtils.dp2px(16), UIUtils.dp2px(0), 0f);

        TextView nameView = helper.getView(R.id.device_name);
        TextView typeView = helper.getView(R.id.device_type);
        ImageView statusIconView = helper.getView(R.id.device_status_icon);
        TextView statusView = helper.getView(R.id.device_status);
        ImageView powerIconView = helper.getView(R.id.device_power_icon);
        TextView powerView = helper.getView(R.id.device_power);
        ImageView rightPointView = helper.getView(R.id.iv_right_point);

        nameView.setText(bindDevice.getName());
        typeView.setText(getDeviceName());
        ImageView iv_device_color = helper.getView(R.id.iv_device_color);
        iv_device_color.setImageResource(getDeviceIcon());

        // With no network model, the row is drawn as offline with the lowest offline battery icon
        // and "--".
        if (bindDevice.getNetDeviceModel() != null) {
            NetDeviceModel netModel = bindDevice.getNetDeviceModel();
            int batt = netModel.getBattery();
            int batteryIconArrIndex = getBatteryIconArrIndex(batt);
            // Only an online value of 1 counts as online. Any other value uses the offline look.
            if (netModel.getOnline() == 1) {
                nameView.setTextColor(UIUtils.getColor(R.color.black));
                typeView.setTextColor(UIUtils.getColor(R.color.black40));
                statusView.setTextColor(UIUtils.getColor(R.color.black80));
                statusView.setText(UIUtils.getString(R.string.device_status_online));
                statusIconView.setAlpha(1f);
                statusIconView.setImageResource(R.drawable.svg_device_icon_online);
                powerView.setTextColor(UIUtils.getColor(R.color.black80));
                powerIconView.setImageResource(DEVICE_ICON_POWER_ON_RES_ARR[batteryIconArrIndex]);

                rightPointView.setVisibility(View.VISIBLE);
                // Online rows always show the trailing icon: a delete icon in edit mode, otherwise
                // a connection dot.
                rightPointView.setImageResource(DeviceFragment.Instance.getEditState() ? R.drawable.svg_icon_deleted : R.drawable.dot_device_connect);

                // The shown percent is rounded up to the next ten, so 37 shows "40%" and 100 shows
                // "100%". For a battery of 0 or less "--" is shown.
                int batteryRound = (int) Math.ceil(batt / 10.0);
                if (batteryRound > 0) {
                    powerView.setText((batteryRound * 10) + "%");
                } else {
                    powerView.setText("--");
                }
            } else {
                nameView.setTextColor(UIUtils.getColor(com.zaldemex.library.R.color.black30));
                typeView.setTextColor(UIUtils.getColor(com.zaldemex.library.R.color.black30));
                statusView.setTextColor(UIUtils.getColor(com.zaldemex.library.R.color.black30));
                statusView.setText(UIUtils.getString(R.string.device_status_offline));
                statusIconView.setAlpha(0.24f);
                statusIconView.setImageResource(R.drawable.svg_device_icon_offline);
                powerView.setTextColor(UIUtils.getColor(com.zaldemex.library.R.color.black30));
                powerIconView.setImageResource(DEVICE_ICON_POWER_OFF_RES_ARR[batteryIconArrIndex]);

                // Offline rows show the delete icon only in edit mode. INVISIBLE keeps its space
                // so the row layout does not shift.
                rightPointView.setVisibility(DeviceFragment.Instance.getEditState() ? View.VISIBLE : View.INVISIBLE);
                rightPointView.setImageResource(R.drawable.svg_icon_deleted);
                powerView.setText("--");
            }
        } else {
            nameView.setTextColor(UIUtils.getColor(com.zaldemex.library.R.color.black30));
            typeView.setTextColor(UIUtils.getColor(com.zaldemex.library.R.color.black30));
            statusView.setTextColor(UIUtils.getColor(com.zaldemex.library.R.color.black30));
            statusView.setText(UIUtils.getString(R.string.device_status_offline));
            statusIconView.setAlpha(0.24f);
            statusIconView.setImageResource(R.drawable.svg_device_icon_offline);
            powerView.setTextColor(UIUtils.getColor(com.zaldemex.library.R.color.black30));
            powerIconView.setImageResource(DEVICE_ICON_POWER_OFF_RES_ARR[0]);

            rightPointView.setVisibility(DeviceFragment.Instance.getEditState() ? View.VISIBLE : View.INVISIBLE);
            rightPointView.setImageResource(R.drawable.svg_icon_deleted);
            powerView.setText("--");
        }

        // Set again on each bind because view holders are reused across devices. The tap opens the
        // unbind dialog for this row's device whichever icon is showing.
        rightPointView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceFragment.Instance.alertUnbindDeviceDialog(bindDevice);
            }
        });
    }

    /**
     * The type label shown under the device name.
     */
    protected abstract String getDeviceName();

    /**
     * Drawable resource shown as the device image.
     */
    protected abstract int getDeviceIcon();
}
