/*
 * Declares the BLE calls a device setup flow needs: scanning, connecting and disconnecting by
 * address string, looking up a service by UUID, enabling indications and writing a characteristic,
 * plus resetting the retry count. For requestConnect, requestIndication and
 * requestWriteCharacteristic, the boolean result is the only success signal returned.
 */
package com.jd.smartcloudmobilesdk.confignet.ble.core;

import java.util.UUID;

/**
 * BLE operations the setup flow runs against one device address at a time.
 */
public interface IBleGatt {

    void startScan();

    void stopScan();

    boolean requestConnect(String address);

    void disconnect(String address);

    /**
     * Null when the device is not connected or has no such service.
     */
    BleGattService getService(String address, UUID uuid);

    boolean requestIndication(String address, BleGattCharacteristic characteristic);

    boolean requestWriteCharacteristic(String address, BleGattCharacteristic characteristic, String remark);

    /**
     * Starts the count of connection retries anew.
     */
    void resetRetryNum();
}
