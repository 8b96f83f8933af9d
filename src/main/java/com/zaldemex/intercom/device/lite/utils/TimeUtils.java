package com.zaldemex.intercom.device.lite.utils;

/**
 * Time formatting for the Lite screens; the work is done by the app's common TimeUtils.
 */
public class TimeUtils {

    /**
     * Formats epoch milliseconds with a SimpleDateFormat pattern, e.g. "yyyyMMddHHmmss".
     */
    public static String millis2String(long millis, String pattern) {
        return com.zaldemex.intercom.utils.TimeUtils.getDateTimeString(millis, pattern);
    }
}
