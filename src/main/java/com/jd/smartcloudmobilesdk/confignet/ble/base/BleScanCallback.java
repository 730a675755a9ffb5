/*
 * A single-method interface, so a lambda can receive each scanned BleDevice.
 */
package com.jd.smartcloudmobilesdk.confignet.ble.base;

public interface BleScanCallback {

    void onScanResult(BleDevice bleDevice);
}
