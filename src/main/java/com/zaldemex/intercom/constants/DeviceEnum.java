/*
 * Lists each device type with its display name, int code, string code and image resource id,
 * readable through the getters. Display names are fetched through UIUtils once, when the enum
 * initializes, and kept in final fields, so later calls return that first text.
 */
package com.zaldemex.intercom.constants;

import com.zaldemex.intercom.R;
import com.zaldemex.library.utils.UIUtils;

public enum DeviceEnum {
    /**
     * ALL and OTHER carry -1 instead of an image resource. Their strings, android and other, have
     * no counterpart in DeviceConstants, which has no string for 0 or 8566.
     */
    DEVICE_TYPE_ALL(UIUtils.getString(R.string.all_device), 0, "android", -1),
    DEVICE_TYPE_Mi_CAR(UIUtils.getString(R.string.device_mi_car_name), 48, "xmsm", R.drawable.device_mi_car),
    DEVICE_TYPE_5PRO(UIUtils.getString(R.string.device_mi_5pro_name), 43, "5pro", R.mipmap.home_img_5pro),
    DEVICE_TYPE_MI3_LITE(UIUtils.getString(R.string.device_mi3_lite_name), 35, "xmdjjl03", R.mipmap.home_img_mi3lite),
    DEVICE_TYPE_MIHX(UIUtils.getString(R.string.device_mihx_name), 36, "xmyd", R.mipmap.home_img_yd),
    DEVICE_TYPE_MINI(UIUtils.getString(R.string.device_mini_name), 33, "xmmini", R.drawable.device_network_mini),
    DEVICE_TYPE_MI3_STR(UIUtils.getString(R.string.device_xiaomi3_name), 14, "mi3", R.drawable.device_img_mi3),
    DEVICE_TYPE_MI3_GW(UIUtils.getString(R.string.device_xiaomi3_4g_name), 13, "mipoc", R.drawable.device_img_gw),
    DEVICE_TYPE_LITE(UIUtils.getString(R.string.device_lite_name), 9, "lite", R.drawable.device_img_lite_black),
    DEVICE_TYPE_SHARK(UIUtils.getString(R.string.device_shark_name), 4, "shark", R.drawable.device_img_shark),
    DEVICE_TYPE_SEAL(UIUtils.getString(R.string.device_seal_name), 5, "seal", R.drawable.device_img_seal_blue),
    DEVICE_TYPE_DOLPHIN(UIUtils.getString(R.string.device_dolphin_name), 1, "dolphin", R.drawable.device_img_dolphin_blue),
    DEVICE_TYPE_OTHER(UIUtils.getString(R.string.other_question), 8566, "other", -1);

    /**
     * Codes and strings repeat DeviceConstants values as literals, not references, so a change
     * there must be copied here by hand.
     */
    private final String deviceName;
    private final int deviceType;
    private final String deviceTypeStr;
    private final int deviceImg;

    DeviceEnum(String deviceName, int deviceType, String deviceTypeStr, int deviceImg) {
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.deviceTypeStr = deviceTypeStr;
        this.deviceImg = deviceImg;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceTypeStr() {
        return deviceTypeStr;
    }

    public int getDeviceImg() {
        return deviceImg;
    }
}
