/*
 * Event carrying a BleDevice as its argument, with string constants to use as its type so EventBus
 * can route it to listeners registered for that type.
 */
package cn.aldevia.tools.events;

import cn.aldevia.tools.helper.bluetooth.BleDevice;

public class BLEDeviceEvent extends DataEvent<BleDevice> {
    public final static String STATUS_CHANGED = "STATUS_BLE_CHANGED";
    public final static String ON_SCAN = "ON_BLE_SCAN";
    public final static String ON_WRITE_DATA_FAILED = "ON_WRITE_DATA_FAILED";
    public final static String ON_WRITE_DATA_SUCCESS = "ON_WRITE_DATA_SUCCESS";
    public final static String ON_RECV_DATA_SUCCESS = "ON_RECV_DATA_SUCCESS";
    public final static String ON_RECV_DATA_FAILED = "ON_RECV_DATA_FAILED";
    /**
     * Its value differs from BLEDeviceServiceEvent.GET_SERVICE_LIST, so listeners registered under
     * one of these type strings do not receive events sent with the other.
     */
    public final static String GET_SERVICE_LIST = "GET_SERVICE_LIST";

    public BLEDeviceEvent(Object sender, String type, BleDevice args) {
        super(sender, type, args);
    }

    public static BLEDeviceEvent newInstance(Object sender, String type, BleDevice args) {
        return new BLEDeviceEvent(sender, type, args);
    }
}
