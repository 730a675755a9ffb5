/*
 * Event whose argument is a list of Bluetooth GATT services, with one type constant,
 * GET_SERVICE_LIST, declared for it; newInstance only wraps the constructor.
 */
package cn.aldevia.tools.events;

import android.bluetooth.BluetoothGattService;

import java.util.List;

public class BLEDeviceServiceEvent extends DataEvent<List<BluetoothGattService>> {
    public final static String GET_SERVICE_LIST = "com.iworkgo.workgo.GET_SERVICE_LIST";

    public BLEDeviceServiceEvent(Object sender, String type, List<BluetoothGattService> args) {
        super(sender, type, args);
    }

    public static BLEDeviceServiceEvent newInstance(Object sender, String type, List<BluetoothGattService> args) {
        return new BLEDeviceServiceEvent(sender, type, args);
    }
}
