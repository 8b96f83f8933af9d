/*
 * Asks another component to start or stop location reporting by broadcasting ACTION_LOCATE, with
 * an OFFER flag of true or false. The start call also carries the report rate and mode. Both calls
 * return -1 without a context and 0 once the broadcast is sent, which does not confirm that
 * anything received it. Results come back through the native notityLocationsInfo method.
 */
package com.ixlanex.et.hal;

import android.content.Intent;

import com.ixlanex.et.utils.MyLog;

public class Location {

    public static final String ACTION_LOCATE = "com.ixlanex.libechat.so.timer.locate";
    public static final String ACTION_LOCATE_KEY_OFFER = "com.ixlanex.libechat.so.timer.locate.OFFER";
    public static final String ACTION_LOCATE_KEY_REPORTRATE = "com.ixlanex.libechat.so.timer.locate.REPORTRATE";
    public static final String ACTION_LOCATE_KEY_MODE = "com.ixlanex.libechat.so.timer.locate.MODE";
    private static final String TAG = "Location";

    /**
     * Implemented in native code; the type argument matches the codes of LOCATION_TYPE.
     */
    public static final native void notityLocationsInfo(double lure, double la, double hi, int type);

    public static int startLocation(int reportRate, int mode) {


        if (Hal.getContext() == null) {
            return -1;
        }
        Intent intent = new Intent(ACTION_LOCATE);
        // 数据内容
        intent.putExtra(ACTION_LOCATE_KEY_OFFER, true);
        intent.putExtra(ACTION_LOCATE_KEY_REPORTRATE, reportRate);
        intent.putExtra(ACTION_LOCATE_KEY_MODE, mode);
        Hal.getContext().sendBroadcast(intent);

        MyLog.d(TAG, "startLocation successfully! reportRate:" + reportRate + ",mode:" + mode);
        return 0;
    }

    public static int stopLocation() {

        if (Hal.getContext() == null) {
            return -1;
        }
        Intent intent = new Intent(ACTION_LOCATE);
        // 数据内容
        intent.putExtra(ACTION_LOCATE_KEY_OFFER, false);
        // The stop request carries only the flag, with no rate or mode.
        Hal.getContext().sendBroadcast(intent);


        MyLog.d(TAG, "stopLocation successfully!");
        return 0;
    }

    /**
     * Coordinate system codes 1 to 6, read through value().
     */
    public enum LOCATION_TYPE {
        WGS84(1),//GPS 经纬度坐标系
        GCJ02(2),//中国国测局坐标系
        XA80(3),//西安80
        BG54(4),//北京54
        BD09(5), // 百度坐标系
        BAIDU(6);//百度坐标

        //定义一个私有变量
        private int value;

        private LOCATION_TYPE(int value) {

            this.value = value;
        }

        public int value() {

            return this.value;
        }
    }

    public static class LOCATION_MODE {
        public static final int LOC_MODE_TRACK_GPS = 0;              //使用GPS芯片
        public static final int LOC_MODE_TRACK_NETWORK =1;
    }
}
