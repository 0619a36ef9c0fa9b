/*
 * Formats the current time, day offsets from now and given dates as strings in the device's
 * default locale, and parses strings back. Each call creates its own SimpleDateFormat, so no
 * formatter object is shared between threads. The two helpers that parse and reformat return their
 * input unchanged when it does not start with a yyyy-MM-dd date.
 */
package cn.drasavia.pro.postmanager.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类，日期格式 yyyy-MM-dd，时间格式 yyyy-MM-dd HH:mm:ss
 */
public class DateUtils {
    private static final String YMD = "yyyy-MM-dd";
    private static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static Date dayOffset(int day) {
        // Calendar.add carries over month and year boundaries, and the time of day stays the
        // current one.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getTodayDate() {
        return format(new Date(), YMD);
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss，作为查询区间的结束
     */
    public static String getTodayDate2() {
        return getCurrentTime();
    }

    /**
     * 相对今天 day 天的日期 yyyy-MM-dd，例如 -1 为昨天
     */
    public static String getNinetyDate(int day) {
        return format(dayOffset(day), YMD);
    }

    /**
     * 相对今天 day 天那一天的零点 yyyy-MM-dd 00:00:00，作为查询区间的开始
     */
    public static String getNinetyDate2(int day) {
        // For example, -7 gives the date seven days back followed by 00:00:00, which is the start
        // of that day.
        return getNinetyDate(day) + " 00:00:00";
    }

    /**
     * 相对现在 day 天的时刻 yyyy-MM-dd HH:mm:ss，例如 -1 为 24 小时前
     */
    public static String getBeforeTime(int day) {
        return format(dayOffset(day), YMD_HMS);
    }

    public static String getCurrentTime() {
        return format(new Date(), YMD_HMS);
    }

    public static String getCurrentTimeYMD() {
        return format(new Date(), YMD);
    }

    public static String getCurrentTimeHMD() {
        return format(new Date(), "HH:mm:ss");
    }

    /**
     * 今天是几号，两位 dd
     */
    public static String nowDay() {
        return format(new Date(), "dd");
    }

    /**
     * 今天往后 year 年 month 个月的日期 yyyy-MM-dd
     */
    public static String getYearMonthDY(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Years are added before months, and add clamps the day of month when the target month is
        // shorter.
        calendar.add(Calendar.YEAR, year);
        calendar.add(Calendar.MONTH, month);
        return format(calendar.getTime(), YMD);
    }

    public static Date stringToDate(String time) throws ParseException {
        // The input must match yyyy-MM-dd HH:mm:ss from its start, and a ParseException goes to
        // the caller.
        return new SimpleDateFormat(YMD_HMS, Locale.getDefault()).parse(time);
    }

    public static String dataToYmdHmString(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    public static String dataTomdHmString(Date date) {
        return format(date, "MM-dd HH:mm");
    }

    /**
     * 统计日期 yyyy-MM-dd 转为 MM-dd，无法解析时原样返回
     */
    public static String praseData(String date) {
        try {
            // parse reads only the leading date, so a value with a trailing time still parses and
            // the time is dropped.
            return format(new SimpleDateFormat(YMD, Locale.getDefault()).parse(date), "MM-dd");
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * 有效期时间只显示日期部分 yyyy-MM-dd，无法解析时原样返回
     */
    public static String turnTime(String time) {
        try {
            // Parses the same way as praseData, so an input with a time part comes back as just
            // its date.
            return format(new SimpleDateFormat(YMD, Locale.getDefault()).parse(time), YMD);
        } catch (ParseException e) {
            return time;
        }
    }
}
