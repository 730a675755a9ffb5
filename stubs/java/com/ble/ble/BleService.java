// Stand-in for the com.ble.ble BLE service (not served): a device link; no device is reachable, so connects and sends fail.
package com.ble.ble;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public class BleService extends Service {
    public static final int STATE_DISCONNECTED = 0;

    private a_2 callback;
    private int maxConnections;
    private int connectTimeoutMillis;
    private boolean encrypt;

    @Override
    public IBinder onBind(Intent intent) {
        return new a(this);
    }

    /** The binder handed to clients; a(callback) registers the callback and returns the service. */
    public static class a extends Binder {
        private final BleService service;

        a(BleService service) {
            this.service = service;
        }

        public BleService a(a_2 callback) {
            service.callback = callback;
            return service;
        }
    }

    /** Maximum connected devices. */
    public void a(int maxConnections) {
        this.maxConnections = maxConnections;
    }

    /** Connect timeout in ms. */
    public void b(int connectTimeoutMillis) {
        this.connectTimeoutMillis = connectTimeoutMillis;
    }

    /** Starts the service's work; nothing to start without a device. */
    public void a() {
    }

    /** Encrypted sends on or off. */
    public void a(boolean encrypt) {
        this.encrypt = encrypt;
    }

    /** Connect; false: no device is reachable. */
    public boolean a(String address, boolean autoConnect) {
        return false;
    }

    /** Disconnect. */
    public void d(String address) {
    }

    /** Connection state of a device. */
    public int a(String address) {
        return STATE_DISCONNECTED;
    }

    /** The GATT of a connected device; none is connected. */
    public BluetoothGatt b(String address) {
        return null;
    }

    /** Connected devices. */
    public List<BluetoothDevice> b() {
        return new ArrayList<>();
    }

    /** Reads the RSSI of a connected device every periodMillis; none is connected. */
    public void b(String address, int periodMillis) {
    }

    /** Request an MTU. */
    public boolean a(String address, int mtu) {
        return false;
    }

    /** Enable notifications on a characteristic. */
    public boolean a(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean enable) {
        return false;
    }

    /** Send data to a characteristic. */
    public boolean a(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] data, boolean encrypt) {
        return false;
    }
}
