package com.zaldemex.intercom.device.common.util;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * Usage statistics of the device part. The counts are kept on the phone (shared preferences
 * "mob_report"), one per device type, and logged.
 */
public class MobReportUtils {

    private static final String SP_NAME = "mob_report";

    /**
     * Counts one successful connection to a device of deviceType.
     */
    public static void reportDeviceConnectCount(int deviceType) {
        String key = "device_connect_" + deviceType;
        SPUtils sp = SPUtils.getInstance(SP_NAME);
        int count = sp.getInt(key, 0) + 1;
        sp.put(key, count);
        LogUtils.d("MobReportUtils", "device connect, type " + deviceType + ", count " + count);
    }
}
