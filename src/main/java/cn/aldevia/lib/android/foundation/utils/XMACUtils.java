/*
 * Checks MAC address strings for format and compares two of them while ignoring letter case and
 * separators.
 */
package cn.aldevia.lib.android.foundation.utils;

import java.util.regex.Pattern;

public class XMACUtils {

    /**
     * Six two-digit hex pairs, each of the first five optionally followed by ':' or '-', so
     * "AA:BB-CCDDEEFF" also matches.
     */
    private static final Pattern MAC = Pattern.compile("^([0-9A-Fa-f]{2}[:-]?){5}[0-9A-Fa-f]{2}$");

    private XMACUtils() {
    }

    public static boolean isMac(String mac) {
        return mac != null && MAC.matcher(mac).matches();
    }

    /**
     * Compares two MAC addresses ignoring case and the ':' or '-' separators.
     */
    public static boolean macCompare(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        return normalize(a).equals(normalize(b));
    }

    private static String normalize(String mac) {
        return mac.replace(":", "").replace("-", "").toUpperCase();
    }
}
