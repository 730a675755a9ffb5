/*
 * Mutable record that BluetoothHelper fills in for one device. It holds the address, state code,
 * signal strength and platform device handle, plus the last data received and the service and
 * characteristic uuids it came from.
 */
package cn.aldevia.tools.helper.bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth device as BluetoothHelper reports it: its address, connection state
 * (0 disconnected, 1 connected, 2 connection failed), and the last data read from it.
 */
public class BleDevice {
    private String deviceId;
    private int state;
    private int rssi;
    private BluetoothDevice device;
    /**
     * Kept as the array passed to setData, not copied, so later writes to that array show through
     * getData.
     */
    private byte[] data;
    /**
     * Together with dataFromCharUUid, names the service and characteristic that data came from.
     * The three are set by separate calls, so they describe one read only when updated together.
     */
    private String dataFromServiceUUid;
    private String dataFromCharUUid;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getDataFromServiceUUid() {
        return dataFromServiceUUid;
    }

    public void setDataFromServiceUUid(String dataFromServiceUUid) {
        this.dataFromServiceUUid = dataFromServiceUUid;
    }

    public String getDataFromCharUUid() {
        return dataFromCharUUid;
    }

    public void setDataFromCharUUid(String dataFromCharUUid) {
        this.dataFromCharUUid = dataFromCharUUid;
    }
}
