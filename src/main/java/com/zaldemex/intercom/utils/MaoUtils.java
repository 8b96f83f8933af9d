/*
 * Computes the initial great-circle bearing from one longitude/latitude point to another and maps
 * a bearing in degrees to one of eight compass-direction string resources. getBearingAngle returns
 * the angle, getCalculateBearing feeds the same computation into getBearingDesc, and
 * getBearingDescription turns the resulting resource ID into text through a Context.
 */
package com.zaldemex.intercom.utils;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.intercom.R;

public class MaoUtils {

    private static final double PI = 3.141592653589793;

    /**
     * Throws so that the class, which has only static members, cannot be instantiated even through
     * reflection.
     */
    private MaoUtils() {
        throw new UnsupportedOperationException("Cannot instantiate utility class");
    }

    /**
     * 获取方位角对应的方位描述
     * @param bearing 方位角
     * @return 方位描述对应的字符串资源ID，无法匹配时为-1
     */
    public static int getBearingDesc(double bearing) {
        LogUtils.i("MaoUtils", "getBearingDesc: bearing=" + bearing);

        // Each direction covers a 45° sector centred on its compass point; north wraps around
        // zero, so 350 and 10 both give north, and 100 falls in 67.5–112.5 for east. Negative
        // values also land in north; only NaN, which fails every comparison, reaches -1.
        if (bearing >= 337.5 || bearing < 22.5) {
            return R.string.direction_north;
        } else if (bearing >= 22.5 && bearing < 67.5) {
            return R.string.direction_northeast;
        } else if (bearing >= 67.5 && bearing < 112.5) {
            return R.string.direction_east;
        } else if (bearing >= 112.5 && bearing < 157.5) {
            return R.string.direction_southeast;
        } else if (bearing >= 157.5 && bearing < 202.5) {
            return R.string.direction_south;
        } else if (bearing >= 202.5 && bearing < 247.5) {
            return R.string.direction_southwest;
        } else if (bearing >= 247.5 && bearing < 292.5) {
            return R.string.direction_west;
        } else if (bearing >= 292.5 && bearing < 337.5) {
            return R.string.direction_northwest;
        }

        return -1;
    }

    /**
     * 根据经纬度计算方位角
     * 
     * @param long1 起点经度
     * @param lat1 起点纬度
     * @param long2 终点经度
     * @param lat2 终点纬度
     * @return 方位描述对应的字符串资源ID
     */
    public static int getCalculateBearing(double long1, double lat1, double long2, double lat2) {
        LogUtils.d("MaoUtils", "getCalculateBearing: long1=" + long1 + ", lat1=" + lat1 + ", long2=" + long2 + ", lat2=" + lat2);
        // Argument order is longitude before latitude for each point, the reverse of LatLng.
        double dLon = toRadians(long2-long1);
        double y = Math.sin(dLon) * Math.cos(toRadians(lat2));
        double x = Math.cos(toRadians(lat1))*Math.sin(toRadians(lat2)) - Math.sin(toRadians(lat1))*Math.cos(toRadians(lat2))*Math.cos(dLon);
        // atan2 gives the bearing in radians from -π to π, clockwise from north; e.g. equal
        // longitudes with lat2 north of lat1 give y = 0 and x > 0, so 0, which is north.
        double brng = Math.atan2(y, x);
        // Adding 360 lifts the -180..180 degree result to 180..540 before the remainder, so -90
        // becomes 270 and 45 becomes 405 % 360 = 45, landing in 0 up to but not including 360.
        double bearing = fmod((brng * 180 / PI) + 360, 360);
        return getBearingDesc(bearing);
    }
    
    /**
     * 根据经纬度计算方位角
     * @param long1 起点经度
     * @param lat1 起点纬度
     * @param long2 终点经度
     * @param lat2 终点纬度
     * @return bearing 返回起点到终点的方位角
     */
    public static double getBearingAngle(double long1, double lat1, double long2, double lat2) {
        double dLon = toRadians(long2-long1);
        double y = Math.sin(dLon) * Math.cos(toRadians(lat2));
        double x = Math.cos(toRadians(lat1))*Math.sin(toRadians(lat2)) - Math.sin(toRadians(lat1))*Math.cos(toRadians(lat2))*Math.cos(dLon);
        double brng = Math.atan2(y, x);
        return fmod((brng * 180 / PI) + 360, 360);
    }

    /**
     * 获取方位描述，使用字符串资源ID
     * 
     * @param context 上下文
     * @param bearing 方位角
     * @return 对应的方位描述字符串，无法匹配时为空字符串
     */
    public static String getBearingDescription(Context context, double bearing) {
        int bearingDesc = getBearingDesc(bearing);
        // -1 marks a bearing that matched no sector; an empty string is returned for it instead of
        // looking up a resource.
        if (bearingDesc != -1) {
            return context.getString(bearingDesc);
        }
        return "";
    }

    /**
     * Java's % on doubles keeps the sign of x, so a negative x gives a negative result; the
     * callers add 360 first to keep x non-negative.
     */
    public static double fmod(double x, double y) {
        return x % y;
    }

    public static double toRadians(double degrees) {
        // Uses the class's own PI constant, so results follow that value rather than
        // Math.toRadians.
        return (degrees * PI) / 180;
    }
}
