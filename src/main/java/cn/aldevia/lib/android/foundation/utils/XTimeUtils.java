/*
 * Formats epoch milliseconds or a Date as text, either with the caller's format or with a fixed
 * default pattern.
 */
package cn.aldevia.lib.android.foundation.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class XTimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private XTimeUtils() {
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * Formats as "yyyy-MM-dd HH:mm:ss".
     */
    public static String date2String(Date date) {
        // A new SimpleDateFormat for each call avoids sharing that class, which is not
        // thread-safe; it uses the default locale and time zone.
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).format(date);
    }
}
