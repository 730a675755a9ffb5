/*
 * Formats times as strings using a new SimpleDateFormat for each call, so no formatter is shared
 * between threads. All methods except parseLongByFormat fix the zone to GMT+08 whatever the device
 * setting, so format(FORMAT6_1, 0) gives "08:00:00".
 */
package com.jd.smartcloudmobilesdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * FORMAT3 is the same pattern getCurrentDate uses.
     */
    public static final String FORMAT3 = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT4 = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    public static final String FORMAT6_1 = "HH:mm:ss";

    /**
     * 获取当前时间：格式YYYY-MM-DD HH:MM:SS
     */
    public static String getCurrentDate() {
        SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        inputFormat1.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return inputFormat1.format(new Date());
    }

    public static String format(String format, long milliseconds) {
        SimpleDateFormat inputFormat1 = new SimpleDateFormat(format, Locale.getDefault());
        inputFormat1.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return inputFormat1.format(new Date(milliseconds));
    }

    public static String format(String format, Date date) {
        SimpleDateFormat inputFormat1 = new SimpleDateFormat(format, Locale.getDefault());
        inputFormat1.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return inputFormat1.format(date);
    }


    /**
     * Unlike the methods above, this uses the device's default zone and locale, so the same time
     * can give a different string than format.
     */
    public static String parseLongByFormat(String format, long times) {
        return new SimpleDateFormat(format).format(new Date(times));
    }

}
