/*
 * Formats a 32-bit IPv4 address, stored lowest byte first, as dotted decimal text.
 */
package cn.aldevia.lib.android.foundation.utils;

public class XIPUtils {

    private XIPUtils() {
    }

    /**
     * An IPv4 address as WifiManager gives it (lowest byte first), e.g. 0x0101A8C0 to "192.168.1.1".
     */
    public static String ipIntToString(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >>> 24) & 0xFF);
    }
}
