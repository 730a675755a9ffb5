/*
 * Formats a packed IPv4 address as a dotted string.
 */
package com.jd.smartcloudmobilesdk.utils;

public class StringUtil {

    /**
     * Dotted form of an IPv4 address held as Android's DhcpInfo does, lowest byte first.
     */
    public static String long2ip(int ip) {
        // For example, 0x0100A8C0 gives 192.168.0.1. Masking each shifted byte keeps sign
        // extension from negative ints out of the result.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
