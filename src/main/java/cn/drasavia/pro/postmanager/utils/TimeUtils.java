/*
 * Formats and parses times with patterns for dates, months and hour-minute values, building a new
 * SimpleDateFormat in the default locale on every call so no formatter instance is shared.
 */
package cn.drasavia.pro.postmanager.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间选择器相关的时间格式化
 */
public class TimeUtils {

    private TimeUtils() {
    }

    public static String getDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * 营业时间 HH:mm
     */
    public static String getMmSsTime(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * HH:mm 转毫秒，用于比较起止时间，无法解析时为 0
     */
    public static long getTimestamp(String time) {
        try {
            // Parsed values fall on the epoch day in the default time zone, so only comparisons
            // between results are meaningful: 08:00 gives a smaller value than 09:30.
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getYyMmDdTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    public static String getYyMmTime(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(date);
    }
}
