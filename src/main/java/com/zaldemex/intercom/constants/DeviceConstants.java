/*
 * Assigns each supported device type an int code and one or more string codes, and converts
 * between them: int to string, string to int ignoring case, and int to a localized display name.
 * Two predicates sort codes into disjoint network and general groups. Two static blocks fill a
 * list of types to show and a list of service UUIDs. The string constants serve as switch case
 * labels, so they must remain compile-time constants with no two values alike.
 */
package com.zaldemex.intercom.constants;

import android.os.ParcelUuid;

import com.zaldemex.intercom.R;
import com.zaldemex.library.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DeviceConstants {

    public static final int DEVICE_TYPE_DEFAULT = 0;
    public static final int DEVICE_TYPE_ALL_NET = -1;
    public static final int DEVICE_TYPE_DOLPHIN = 1; /*海豚1.0*/
    public static final String DEVICE_TYPE_DOLPHIN_STR = "dolphin"; /*海豚1.0*/
    public static final int DEVICE_TYPE_LITE = 9;
    public static final String DEVICE_TYPE_LITE_STR = "lite";
    public static final int DEVICE_TYPE_SHARK = 4; /*鲨鱼*/
    public static final String DEVICE_TYPE_SHARK_STR = "shark"; /*鲨鱼*/
    public static final int DEVICE_TYPE_SEAL = 5; /*海豹 seal*/
    public static final String DEVICE_TYPE_SEAL_STR = "seal"; /*海豹 seal*/

    public static final int DEVICE_TYPE_MI3_GW = 13;
    public static final String DEVICE_TYPE_MI3_GW_STR = "mipoc";
    /**
     * A second string for type 13 that only deviceModelStrToTypeInt accepts; converting 13 back
     * always gives mipoc.
     */
    public static final String DEVICE_TYPE_MI3_GW_STR_MODEL = "djjqgb01fy";

    public static final int DEVICE_TYPE_MI3 = 14;
    public static final String DEVICE_TYPE_MI3_STR = "mi3";

    //好享对讲机
    public static final int DEVICE_TYPE_MIHX = 36;
    public static final String DEVICE_TYPE_MIHX_STR = "xmyd";
    /**
     * Legacy string for the same type: xmhx parses to 36, but 36 converts back to xmyd. A round
     * trip therefore normalises old strings to the current one.
     */
    public static final String DEVICE_TYPE_MIHX_STR_OLD = "xmhx";

    public static final int DEVICE_TYPE_Mi_CAR = 48;
    public static final String DEVICE_TYPE_MI_CAR_STR = "xmsm";

    //mini对讲机
    public static final int DEVICE_TYPE_MINI = 33;
    public static final String DEVICE_TYPE_MINI_STR = "xmmini";
    /**
     * Also accepted only when parsing; 33 converts back to xmmini.
     */
    public static final String DEVICE_TYPE_MINI_STR_OLD = "xmdjjm01fy";

    public static final int DEVICE_TYPE_MI3_LITE = 35;
    public static final String DEVICE_TYPE_MI3_LITE_STR = "xmdjjl03";

    //5pro对讲机
    public static final int DEVICE_TYPE_5PRO = 43;
    /**
     * The only string for type 43 is this _OLD one, and deviceTypeIntToTypeStr returns it.
     */
    public static final String DEVICE_TYPE_5PRO_STR_OLD = "5pro";

    /**
     * Type 8566 has no string code and belongs to neither predicate group; nameOfDType names it
     * with the other_question text.
     */
    public static final int DEVICE_TYPE_OTHER = 8566;

    //小米厂商
    public static final int MANUFACTURER_ID = 0x8f03;//小米厂商的扫描id
    public static final int MANUFACTURER_XIAOMI_ID = 911;

    /**
     * Public and mutable, filled once by the static block below. The order of the add calls is the
     * list order, starting with 0 for all devices and ending with 8566; type 48 is not added.
     */
    public static List<Integer> SHOW_DEVICE = new ArrayList<>();

    static {
        SHOW_DEVICE.add(DeviceConstants.DEVICE_TYPE_DEFAULT);
        SHOW_DEVICE.add(DeviceConstants.DEVICE_TYPE_5PRO);
        SHOW_DEVICE.add(DeviceConstants.DEVICE_TYPE_MI3_LITE);
        SHOW_DEVICE.add(DeviceConstants.DEVICE_TYPE_MIHX);
        SHOW_DEVICE.add(DeviceConstants.DEVICE_TYPE_MINI);
        SHOW_DEVICE.add(DeviceConstants.DEVICE_TYPE_MI3);
        SHOW_DEVICE.add(DeviceConstants.DEVICE_TYPE_MI3_GW);
        SHOW_DEVICE.add(DeviceConstants.DEVICE_TYPE_LITE);
        SHOW_DEVICE.add(DeviceConstants.DEVICE_TYPE_SHARK);
        SHOW_DEVICE.add(DeviceConstants.DEVICE_TYPE_SEAL);
        SHOW_DEVICE.add(DeviceConstants.DEVICE_TYPE_DOLPHIN);
        SHOW_DEVICE.add(DeviceConstants.DEVICE_TYPE_OTHER);

    }

    /*有网络概念的设备*/
    public static ArrayList<Integer> listNetDeviceType() {
        // Builds a new list on every call, so callers may change it freely. It holds the same four
        // codes as isNetDevice, and the two must be kept in step.
        ArrayList<Integer> deviceIdList = new ArrayList<>();
        deviceIdList.add(DEVICE_TYPE_MI3_GW);
        deviceIdList.add(DEVICE_TYPE_MIHX);
        deviceIdList.add(DEVICE_TYPE_MINI);
        deviceIdList.add(DEVICE_TYPE_Mi_CAR);
        return deviceIdList;
    }

    /**
     * Copied from the 911 constant at class initialization but not final, so it can be reassigned
     * at runtime; doing so leaves the constant it came from unchanged.
     */
    public static int DEVICE_SERVICE_ID = MANUFACTURER_XIAOMI_ID;

    public static final UUID DOLPHIN_SERVICE_UUID = UUID.fromString("0000AEE7-0000-1000-8000-00805f9b34fb");

    public static final UUID COMMON_SERVICE_UUID = UUID.fromString("0000FDAB-0000-1000-8000-00805f9b34fb");
    public static final UUID COMMON_WRITE_UUID = UUID.fromString("0000AEC7-0000-1000-8000-00805f9b34fb");
    public static final UUID COMMON_NOTIFY_UUID = UUID.fromString("0000AEC8-0000-1000-8000-00805f9b34fb");

    public static final int MAX_DEVICE_5PRO_CONTACT = 50; /*5pro 小对讲机扫描到的接触者数量*/

    /**
     * Filled by the following static block, which runs after the UUID fields above because static
     * initializers run in text order. Only the two service UUIDs go in, not COMMON_WRITE_UUID or
     * COMMON_NOTIFY_UUID.
     */
    public static List<ParcelUuid> INCLUDE_PARCEL_UUIDS = new ArrayList<>();

    static {
        INCLUDE_PARCEL_UUIDS.add(new ParcelUuid(DOLPHIN_SERVICE_UUID));
        INCLUDE_PARCEL_UUIDS.add(new ParcelUuid(COMMON_SERVICE_UUID));
    }

    public static boolean isNetDevice(int dtype) {
        return dtype == DEVICE_TYPE_MI3_GW
                || dtype == DEVICE_TYPE_MIHX
                || dtype == DEVICE_TYPE_MINI
                || dtype == DEVICE_TYPE_Mi_CAR;
    }

    /**
     * Shares no code with isNetDevice; 0, -1 and 8566 return false from both.
     */
    public static boolean isGeneralDevice(int dtype) {
        return dtype == DEVICE_TYPE_DOLPHIN
                || dtype == DEVICE_TYPE_LITE
                || dtype == DEVICE_TYPE_MI3
                || dtype == DEVICE_TYPE_MI3_LITE
                || dtype == DEVICE_TYPE_5PRO
                || dtype == DEVICE_TYPE_SEAL
                || dtype == DEVICE_TYPE_SHARK;
    }

    /**
     * Returns null for 0, -1, 8566 and any unknown code, so callers must check before using the
     * result.
     */
    public static String deviceTypeIntToTypeStr(int dtype) {
        switch (dtype) {
            case DEVICE_TYPE_MIHX:
                return DEVICE_TYPE_MIHX_STR;
            case DEVICE_TYPE_MINI:
                return DEVICE_TYPE_MINI_STR;
            case DEVICE_TYPE_MI3_LITE:
                return DEVICE_TYPE_MI3_LITE_STR;
            case DEVICE_TYPE_5PRO:
                return DEVICE_TYPE_5PRO_STR_OLD;
            case DEVICE_TYPE_MI3_GW:
                return DEVICE_TYPE_MI3_GW_STR;
            case DEVICE_TYPE_MI3:
                return DEVICE_TYPE_MI3_STR;
            case DEVICE_TYPE_SEAL:
                return DEVICE_TYPE_SEAL_STR;
            case DEVICE_TYPE_SHARK:
                return DEVICE_TYPE_SHARK_STR;
            case DEVICE_TYPE_LITE:
                return DEVICE_TYPE_LITE_STR;
            case DEVICE_TYPE_DOLPHIN:
                return DEVICE_TYPE_DOLPHIN_STR;
            case DEVICE_TYPE_Mi_CAR:
                return DEVICE_TYPE_MI_CAR_STR;
            default:
                return null;
        }
    }

    public static int deviceModelStrToTypeInt(String deviceType) {
        // Lower-cases with the default locale before matching, so XMHX and xmhx both give 36. A
        // null argument throws NullPointerException here, and an unknown string returns
        // Integer.MIN_VALUE rather than DEVICE_TYPE_OTHER.
        String lowerModel = deviceType.toLowerCase();
        switch (lowerModel) {
            case DEVICE_TYPE_MIHX_STR:
                return DEVICE_TYPE_MIHX;
            case DEVICE_TYPE_MIHX_STR_OLD:
                return DEVICE_TYPE_MIHX;
            case DEVICE_TYPE_MINI_STR:
                return DEVICE_TYPE_MINI;
            case DEVICE_TYPE_MINI_STR_OLD:
                return DEVICE_TYPE_MINI;
            case DEVICE_TYPE_LITE_STR:
                return DEVICE_TYPE_LITE;
            case DEVICE_TYPE_MI3_GW_STR:
                return DEVICE_TYPE_MI3_GW;
            case DEVICE_TYPE_MI3_STR:
                return DEVICE_TYPE_MI3;
            case DEVICE_TYPE_DOLPHIN_STR:
                return DEVICE_TYPE_DOLPHIN;
            case DEVICE_TYPE_MI3_GW_STR_MODEL:
                return DEVICE_TYPE_MI3_GW;
            case DEVICE_TYPE_SHARK_STR:
                return DEVICE_TYPE_SHARK;
            case DEVICE_TYPE_MI3_LITE_STR:
                return DEVICE_TYPE_MI3_LITE;
            case DEVICE_TYPE_5PRO_STR_OLD:
                return DEVICE_TYPE_5PRO;
            case DEVICE_TYPE_SEAL_STR:
                return DEVICE_TYPE_SEAL;
            case DEVICE_TYPE_MI_CAR_STR:
                return DEVICE_TYPE_Mi_CAR;
            default:
                return Integer.MIN_VALUE;
        }
    }

    /**
     * Unknown codes, including -1, fall through to the same all_device text used for 0, so a name
     * alone cannot tell an unrecognised type from the all-devices entry.
     */
    public static String nameOfDType(int dTypeId) {
        if (dTypeId == DEVICE_TYPE_DEFAULT) {
            return UIUtils.getString(R.string.all_device);
        } else if (dTypeId == DEVICE_TYPE_MI3_LITE) {
            return UIUtils.getString(R.string.device_mi3_lite_name);
        } else if (dTypeId == DEVICE_TYPE_MIHX) {
            return UIUtils.getString(R.string.device_mihx_name);
        } else if (dTypeId == DEVICE_TYPE_MINI) {
            return UIUtils.getString(R.string.device_mini_name);
        } else if (dTypeId == DEVICE_TYPE_MI3) {
            return UIUtils.getString(R.string.device_xiaomi3_name);
        } else if (dTypeId == DEVICE_TYPE_MI3_GW) {
            return UIUtils.getString(R.string.device_xiaomi3_4g_name);
        } else if (dTypeId == DEVICE_TYPE_LITE) {
            return UIUtils.getString(R.string.device_lite_name);
        } else if (dTypeId == DEVICE_TYPE_SHARK) {
            return UIUtils.getString(R.string.device_shark_name);
        } else if (dTypeId == DEVICE_TYPE_SEAL) {
            return UIUtils.getString(R.string.device_seal_name);
        } else if (dTypeId == DEVICE_TYPE_DOLPHIN) {
            return UIUtils.getString(R.string.device_dolphin_name);
        } else if (dTypeId == DEVICE_TYPE_5PRO) {
            return UIUtils.getString(R.string.device_mi_5pro_name);
        } else if (dTypeId == DEVICE_TYPE_OTHER) {
            return UIUtils.getString(R.string.other_question);
        } else if (dTypeId == DEVICE_TYPE_Mi_CAR) {
            return UIUtils.getString(R.string.device_mi_car_name);
        }  else { //获取失败，显示默认
            return UIUtils.getString(R.string.all_device);
        }
    }
}
