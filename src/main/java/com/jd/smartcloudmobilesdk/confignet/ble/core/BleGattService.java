/*
 * Wraps one Android GATT service and looks up its characteristics by UUID. Each hit is wrapped in
 * a new BleGattCharacteristic, so two lookups of the same UUID give two distinct wrapper objects.
 */
package com.jd.smartcloudmobilesdk.confignet.ble.core;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

public class BleGattService {

    private final BluetoothGattService service;

    public BleGattService(BluetoothGattService service) {
        this.service = service;
    }

    /**
     * Null when the service has no such characteristic.
     */
    public BleGattCharacteristic getCharacteristic(UUID uuid) {
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
        return characteristic == null ? null : new BleGattCharacteristic(characteristic);
    }
}
