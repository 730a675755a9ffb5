/*
 * Lets a listener override only the events it needs. TAG is the simple name of each instance's
 * runtime class, so logs name the concrete listener, and an anonymous subclass gets an empty name.
 */
package com.jd.smartcloudmobilesdk.confignet.ble.core;

import android.bluetooth.BluetoothDevice;

/**
 * What the BLE service reports; every method does nothing unless overridden.
 */
public abstract class BleGattCallback {

    protected final String TAG = getClass().getSimpleName();

    public void onScanResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
    }

    public void onConnected(BluetoothDevice device) {
    }

    public void onDisConnected(BluetoothDevice device) {
    }

    public void onServicesDiscovered(BluetoothDevice device) {
    }

    public void onCharacteristicWrite(BluetoothDevice device, byte[] value) {
    }

    public void onCharacteristicChanged(BluetoothDevice device, byte[] value) {
    }

    public void onNotSupportedBle() {
    }

    public void onNoBluetoothAdapter() {
    }
}
