/*
 * String helpers for emptiness and for stripping one pair of surrounding double quotes.
 */
package cn.aldevia.lib.android.foundation.utils;

public class XStringUtils {

    private XStringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * "\"ssid\"" becomes "ssid"; a string not wrapped in quotes is returned unchanged.
     */
    public static String removeDoubleQuotes(String s) {
        // The length check keeps a lone quote, which both starts and ends with '"', away from
        // substring(1, 0); "\"\"" becomes "".
        if (s != null && s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            return s.substring(1, s.length() - 1);
        }
        return s;
    }
}
