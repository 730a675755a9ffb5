/*
 * Wraps one Android GATT characteristic. setValue only stores the bytes on it and returns the
 * platform's result; sending them is done by requestWriteCharacteristic, which is given this
 * wrapper.
 */
package com.jd.smartcloudmobilesdk.confignet.ble.core;

import android.bluetooth.BluetoothGattCharacteristic;

public class BleGattCharacteristic {

    private final BluetoothGattCharacteristic characteristic;

    public BleGattCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    public boolean setValue(byte[] value) {
        return characteristic.setValue(value);
    }
}
