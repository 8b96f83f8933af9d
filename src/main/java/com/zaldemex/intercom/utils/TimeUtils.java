/*
 * Formats and compares timestamps for display: plain pattern formatting, relative labels such as
 * minutes or days ago, and day-based labels for message and group lists. Most methods take epoch
 * milliseconds, but formatMinuteTime, formatTimeSimple and formatTrackDetailTime take seconds and
 * multiply by 1000 first. Relative labels and several patterns come from string resources through
 * UIUtils. Each call builds its own SimpleDateFormat and Calendar, so no formatter is shared
 * between calls.
 */
package com.zaldemex.intercom.utils;

import android.text.TextUtils;

import com.zaldemex.intercom.R;
import com.zaldemex.library.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {


    public final static int MILLISECOND_1000 = 1000;
    public final static int SECOND_60 = 60;
    public final static int HOUR_24 = 24;
    /**
     * 1000 × 60 × 5 = 300000 ms, five minutes.
     */
    public static final int MINUTE_5_MILLISECOND = MILLISECOND_1000 * SECOND_60 * 5;

    /**
     * 当前时间，距离1970/01/01 00:00:00.000 GMT的毫秒数
     *
     * @return 当前时间，距离1970/01/01 00:00:00.000 GMT的毫秒数
     */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 格式化时间
     *
     * @param time 时间long型的总豪秒数
     * @return 返回时间格式化后 yyyy-MM-dd HH:mm:ss 的时间
     */
    public static String formatTime(long time) {
        // Takes milliseconds and uses the default locale and time zone; formatMinuteTime prints
        // the same pattern from seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(time);
    }

    /**
     * 格式化时间的 天
     *
     * @param time 时间毫秒数
     * @return 返回dd 天
     */
    public static String formatTimeToDay(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        return sdf.format(time);
    }

    /**
     * 格式化时间的 月
     *
     * @param time 时间毫秒数
     * @return 返回 Feb.  月份简写
     */
    public static String formatTimeToMonth(long time) {
        // The English locale forces names such as Feb regardless of device language; the trailing
        // dot is a literal.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM.", Locale.ENGLISH);
        return sdf.format(time);
    }

    /**
     * 格式化的时间
     *
     * @param time 时间long型的总秒数
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String formatMinuteTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Input is seconds: 1,000 s becomes 1,000,000 ms before formatting.
        return sdf.format(time * MILLISECOND_1000);
    }
    public static String formatTimeSimple(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(time * MILLISECOND_1000);
    }


    public static String formatTrackDetailTime(long time) {
        // The pattern comes from a string resource, so it can differ per language.
        SimpleDateFormat sdf = new SimpleDateFormat(UIUtils.getString(R.string.time_format_month_day_hour), Locale.getDefault());
        return sdf.format(time * MILLISECOND_1000);
    }

    public static long UTC2Local(String utcTime) {
        //UTC时间的格式化(2017-05-21T00:58:53Z).
        //把字符串转为日期
        if (TextUtils.isEmpty(utcTime)) {
            return 0;
        }

        // Keeps only the first 19 characters, the date and time without fraction or zone, e.g.
        // "2017-05-21T00:58:53Z" becomes "2017-05-21 00:58:53"; a shorter non-empty input throws
        // StringIndexOutOfBoundsException.
        utcTime = utcTime.substring(0, 19).replace("T", " ");

        String UTC_FORMAT = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat UTCFormater = new SimpleDateFormat(UTC_FORMAT);
        UTCFormater.setTimeZone(TimeZone.getTimeZone("UTC"));//2017-05-21 00:58:53+0000
        Date localTime = null;
        long msr = 0;
        try {
            // Parsing in UTC fixes the instant; formatting and re-parsing it in the default zone
            // yields the same instant, so the result is the epoch milliseconds of the UTC time. A
            // parse failure leaves 0.
            localTime = UTCFormater.parse(utcTime);
            SimpleDateFormat localFormater = new SimpleDateFormat(UTC_FORMAT);
            localFormater.setTimeZone(TimeZone.getDefault());
            String localTimeString = localFormater.format(localTime);
            localTime = localFormater.parse(localTimeString);
            msr = localTime.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return msr;
    }

    /**
     * 获取多久以前
     * 刚刚
     * ××分钟前
     * ××小时前
     * 昨天
     * 前天
     * ×x天前
     * xx月前
     * 1年前
     *
     * @param time 时间戳
     */
    public static String formatSomeAgo(long time) {
        // 毫秒ms
        long delt = Calendar.getInstance().getTimeInMillis() - time;

        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);
        int date = today.get(Calendar.DAY_OF_MONTH);

        // Anything under one minute, including future times where the difference is negative,
        // counts as just now.
        if (delt < 1 * MILLISECOND_1000 * SECOND_60) {
            return UIUtils.getString(R.string.just);
        } else if (delt >= 1 * MILLISECOND_1000 * SECOND_60 && delt < 60 * MILLISECOND_1000 * SECOND_60) {
            // Whole minutes, rounded down: 150,000 ms gives 2.
            return UIUtils.getString(R.string.min_ago, (delt / SECOND_60 / MILLISECOND_1000));
        } else {
            // Moves the calendar to today at 00:00:00; a time since then is shown in whole hours,
            // e.g. 7,500,000 ms gives 2.
            today.set(year, month, date, 0, 0, 0);
            if (time >= today.getTimeInMillis()) {
                return UIUtils.getString(R.string.hour_ago, (delt / (MILLISECOND_1000 * SECOND_60 * SECOND_60)));
            }

            // Calendar is lenient by default, so a day number below 1 rolls into the previous
            // month.
            today.set(year, month, date - 1, 0, 0, 0);
            if (time >= today.getTimeInMillis()) {
                return UIUtils.getString(R.string.yesterday);
            }

            today.set(year, month, date - 2, 0, 0, 0);
            if (time >= today.getTimeInMillis()) {
                return UIUtils.getString(R.string.the_day_before_yesterday);
            }

            // Past the day before yesterday, under 30 days shows days, under 360 days shows months
            // of 30 days each (75 days gives 2), and anything older is fixed at one year; the 30L
            // and 360L keep the products in long.
            if (delt < MILLISECOND_1000 * HOUR_24 * 30L * SECOND_60 * SECOND_60) {
                return UIUtils.getString(R.string.day_before, (delt / (SECOND_60 * SECOND_60 * HOUR_24 * MILLISECOND_1000)));
            } else if (delt < MILLISECOND_1000 * HOUR_24 * 360L * SECOND_60 * SECOND_60) {
                return UIUtils.getString(R.string.month_ago, (delt / (30L * HOUR_24 * SECOND_60 * SECOND_60 * MILLISECOND_1000)));
            } else {
                return UIUtils.getString(R.string.year_ago, 1);
            }
        }
    }

    /**
     * 获取消息历史的时间显示类型
     */
    public static String getMsgHistoryTimeString(long milliseconds) {

        Date updateDate = new Date(milliseconds);
        Date now = new Date();
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        Date todayDate = todayCalendar.getTime();
        Date yesterdayDate = new Date(todayDate.getTime() - 24 * 60 * 60 * 1000);//每天有24小时，每小时有60分钟，每分钟有60秒，一秒钟有1000毫秒。

        // Times not before today's midnight, including future ones, show HH:mm; times from
        // yesterday's midnight on get the yesterday label plus HH:mm; older ones use the resource
        // pattern.
        String string = "";
        if (!updateDate.before(todayDate)) {//如果更新时间不在当前的0点之前就是当天
            //显示当天的时分 如 20:00
            string = getDateTimeString(milliseconds, "HH:mm");
        } else if (!updateDate.before(yesterdayDate)) {//如果  更新时间 不在 昨天0点 之前，  即 昨天 ，当然 更新时间 也不会在当天之后  所以是昨天
            //显示昨天
            string = UIUtils.getString(R.string.time_yesterday) + getDateTimeString(milliseconds, "HH:mm");
        } else {
            //显示年月日 时分
            string = getDateTimeString(milliseconds, UIUtils.getString(R.string.time_format));
        }
        return string;
    }

    /**
     * 获取时间戳的日期 如 2021.12.12
     *
     * @param milliseconds 毫秒数
     * @return getDateTimeString(milliseconds, "yyyy.MM.dd")
     */
    public static String getDateString(long milliseconds) {
        return getDateTimeString(milliseconds, "yyyy.MM.dd");
    }

    /**
     * 获取日期时间字符串，按照指定格式
     */
    public static String getDateTimeString(long milliseconds, String formatStr) {
        Date updateDate = new Date(milliseconds);
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr, Locale.getDefault());
        return sdf.format(updateDate);
    }

    /**
     * 获取消息历史界面，时间显示类型
     */
    public static String getGroupUpdateTimeShowStr(long milliseconds, boolean abbreviate) {

        long currentTimeMillis = System.currentTimeMillis();//本地当前时间
        // A zero time is treated as now, so it shows the current hour and minute.
        if (milliseconds == 0) {
            milliseconds = currentTimeMillis;
        }
        Date updateDate = new Date(milliseconds);
        Date now = new Date();
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        Date todayDate = todayCalendar.getTime();

        //今天的0时刻 直接加24小时，即明天 0 点的毫秒值
        Date tomorrowDate = new Date(todayDate.getTime() + 24 * 60 * 60 * 1000);

        Date yesterdayDate = new Date(todayDate.getTime() - 24 * 60 * 60 * 1000);//每天有24小时，每小时有60分钟，每分钟有60秒，一秒钟有1000毫秒。

        // Today shows HH:mm, yesterday the yesterday label, earlier days within the week the
        // weekday name, and older ones a yyyy-MM-dd date.
        String string = "";
        if (updateDate.before(todayDate)) {//如果更新时间在今天0点之前
            if (!updateDate.before(yesterdayDate)) {
                //显示昨天  如 昨天
                string = UIUtils.getString(R.string.time_yesterday);
            } else {
                //两天前的消息
                if (isLatestWeek(updateDate, tomorrowDate)) {
                    //最近一周，显示周几
                    string = getWeekOfDate(updateDate);
                } else {//七天前的消息
                    //显示日期 2019-05-12
                    string = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(updateDate);
                }
            }
        } else {//今天的  时间
            //获取时分 如 20:00
            string = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(updateDate);
        }
        return string;
    }

    /**
     * Passing tomorrow's midnight makes the window start six days before today's midnight: with
     * today a Wednesday, the cutoff is the previous Thursday 00:00, and only times strictly after
     * it count.
     */
    private static boolean isLatestWeek(Date targetTime, Date nowTime) {
        //传入的时间 targetTime 是否在 nowTime 之前的一周内
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(nowTime);
        calendar.add(Calendar.DATE, -7);
        Date date = calendar.getTime();

        return date.getTime() < targetTime.getTime();
    }

    /**
     * 直接判断是否在几分钟之前
     */
    public static boolean isMinutesAgo(long locateTime, int minute) {
        if (minute < 0) {
            throw new IllegalArgumentException("分钟数不能为负数");
        }

        long now = TimeUtils.currentTimeMillis();
        long msDelt = now - locateTime;
        // True when the time is at most minute minutes old; future times give a negative
        // difference and also count. The cast makes the final multiplication long, e.g. minute 5
        // gives 300,000 ms.
        return msDelt <= minute * SECOND_60 * (long) MILLISECOND_1000;
    }

    /**
     * 得到日期对应的星期
     */
    public static String getWeekOfDate(Date dt) {
        String[] weekDays = {UIUtils.getString(R.string.time_sunday), UIUtils.getString(R.string.time_monday), UIUtils.getString(R.string.time_tuesday),
                UIUtils.getString(R.string.time_wednesday), UIUtils.getString(R.string.time_thursday), UIUtils.getString(R.string.time_friday), UIUtils.getString(R.string.time_saturday)};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
        // Sunday-first array.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weekDays[w];
    }

}
