/*
 * Holds the Bluetooth LE UUIDs of one GATT service and its write and indicate characteristics, and
 * matches advertised service-UUID bytes against it.
 */
package com.jd.smartcloudmobilesdk.confignet.ble.base;

import java.util.Arrays;
import java.util.UUID;

class JDBleFilter {

    private static final String JD_LINK_SERVICE = "0000fe70-0000-1000-8000-00805f9b34fb";
    private static final String JD_LINK_WRITE = "0000fe71-0000-1000-8000-00805f9b34fb";
    private static final String JD_LINK_INDICATE = "0000fe72-0000-1000-8000-00805f9b34fb";
    // 16-bit service UUID 0xFE70, low byte first
    private static final byte[] JD_LINK_SERVICE_UUID = new byte[]{(byte) 0x70, (byte) 0xFE};

    static final UUID UUID_JD_LINK_SERVICE = UUID.fromString(JD_LINK_SERVICE);
    static final UUID UUID_JD_LINK_WRITE = UUID.fromString(JD_LINK_WRITE);
    static final UUID UUID_JD_LINK_INDICATE = UUID.fromString(JD_LINK_INDICATE);


    /**
     * True only for exactly the two bytes 0x70, 0xFE in that order; null, reversed or longer
     * arrays give false.
     */
    static boolean isJDLinkBle(byte[] serviceUUID) {
        return Arrays.equals(serviceUUID, JD_LINK_SERVICE_UUID);
    }


}
