/*
 * Every call builds a fresh SimpleDateFormat in the default locale and time zone. SimpleDateFormat
 * is not thread-safe, so no formatter is shared across threads. The string-to-string and millis
 * helpers chain getDateByFormat and getStringByFormat, and a null result passes along the chain.
 */
package cn.aldevia.base.utils;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing with the patterns below; unparsable text gives null (or 0 millis).
 */
public class DateUtil {

    public static final String FORMAT_yyyy_MM_dd_HH_mm = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
    /**
     * The server's ISO 8601 time, e.g. 2020-06-15T08:00:00.000Z or ...000+08:00.
     */
    public static final String FORMAT_yyyy_MM_dd_T_HH_mm_ss_SS_Z = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYMD3 = "yyyyMMdd";
    public static final String dateFormatYMD4 = "yyyy.MM.dd";
    public static final String dateFormatM_D = "MM-dd";
    public static final String dateFormatYMDHMofChinese = "yyyy年MM月dd日 HH:mm";

    private DateUtil() {
    }

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static String formatData(String pattern, long millis) {
        return format(pattern).format(new Date(millis));
    }

    public static String getStringByFormat(Date date, String pattern) {
        return date == null ? null : format(pattern).format(date);
    }

    /**
     * Re-formats a date string from one pattern to another.
     */
    public static String getStringByFormat(String dateStr, String fromPattern, String toPattern) {
        // Null or unparsable input gives null, because the parsed Date is null and the Date
        // overload returns null for it.
        return getStringByFormat(getDateByFormat(dateStr, fromPattern), toPattern);
    }

    public static Date getDateByFormat(String dateStr, String pattern) {
        if (dateStr == null) {
            return null;
        }
        try {
            // The formatter is lenient, and parse reads from the start without needing to use all
            // the text. A day 30 in month 02 rolls over into the next month, and trailing text is
            // ignored.
            return format(pattern).parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }

    public static long getDatelongMills(String pattern, String dateStr) {
        Date date = getDateByFormat(dateStr, pattern);
        // 0 is returned for null or unparsable text, the same value as the epoch itself.
        return date == null ? 0 : date.getTime();
    }

    public static String getCurrentDate(String pattern) {
        return formatData(pattern, System.currentTimeMillis());
    }

    public static String getCurrentDay2() {
        return getCurrentDate(FORMAT_yyyy_MM_dd_HH_mm_ss);
    }

    /**
     * The day of the week of the date, in the device language.
     */
    public static String getWeekNumber(String dateStr, String pattern) {
        Date date = getDateByFormat(dateStr, pattern);
        // EEEE gives the full weekday name, such as Monday in English; unparsable input gives an
        // empty string rather than null.
        return date == null ? "" : format("EEEE").format(date);
    }

    /**
     * The time days from now (negative for the past), formatted.
     */
    public static String getNextDay(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_MONTH carries over the ends of months and years and keeps the current
        // time of day.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(pattern).format(calendar.getTime());
    }

    /**
     * How long ago the time was, e.g. "5 minutes ago".
     */
    public static String getFriendlyDate(long millis) {
        // Uses minute resolution, measured against now; times ahead of now are phrased as future
        // spans.
        return DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
