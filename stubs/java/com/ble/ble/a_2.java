// Stand-in for the com.ble.ble BLE service (not served): the callback of BleService events.
package com.ble.ble;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class a_2 {
    public void onConnected(String address) {
    }

    public void onDisconnected(String address) {
    }

    public void onServicesDiscovered(String address) {
    }

    public void onCharacteristicChanged(String address, BluetoothGattCharacteristic characteristic) {
    }

    public void onCharacteristicChanged(String address, byte[] data) {
    }

    public void onCharacteristicWrite(String address, BluetoothGattCharacteristic characteristic, int status) {
    }
}
