/*
 * Turns a GATT characteristic's property bit mask into readable text by testing each known flag in
 * a fixed order.
 */
package cn.aldevia.base.utils;

import android.bluetooth.BluetoothGattCharacteristic;

public class BluetoothUtil {

    private BluetoothUtil() {
    }

    /**
     * The names of a GATT characteristic's properties joined by '|', e.g. "READ|NOTIFY".
     */
    public static String getCharPropertie(int property) {
        // Names follow the order of the calls below, not the bit order: 0x12 sets READ (0x02) and
        // NOTIFY (0x10) and gives "READ|NOTIFY". A mask of 0 gives an empty string, and unknown
        // bits are left out.
        StringBuilder sb = new StringBuilder();
        append(sb, property, BluetoothGattCharacteristic.PROPERTY_BROADCAST, "BROADCAST");
        append(sb, property, BluetoothGattCharacteristic.PROPERTY_READ, "READ");
        append(sb, property, BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, "WRITE_NO_RESPONSE");
        append(sb, property, BluetoothGattCharacteristic.PROPERTY_WRITE, "WRITE");
        append(sb, property, BluetoothGattCharacteristic.PROPERTY_NOTIFY, "NOTIFY");
        append(sb, property, BluetoothGattCharacteristic.PROPERTY_INDICATE, "INDICATE");
        append(sb, property, BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE, "SIGNED_WRITE");
        append(sb, property, BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS, "EXTENDED_PROPS");
        return sb.toString();
    }

    private static void append(StringBuilder sb, int property, int flag, String name) {
        if ((property & flag) != 0) {
            // The separator goes only between names, never first.
            if (sb.length() > 0) {
                sb.append('|');
            }
            sb.append(name);
        }
    }
}
