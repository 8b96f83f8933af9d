/*
 * Converts between Date and an epoch-millisecond Long, mapping null to null in both directions.
 */
package com.zaldemex.library.utils;

import java.util.Date;

/** 时间类型与时间戳互相转换 */
public class DateConverter {

    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
