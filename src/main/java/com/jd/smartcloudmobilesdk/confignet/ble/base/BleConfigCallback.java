/*
 * Every method has an empty body even though the class is abstract, so a subclass overrides only
 * the reports it needs.
 */
package com.jd.smartcloudmobilesdk.confignet.ble.base;

public abstract class BleConfigCallback {

    public void onConfigFailed(String failMessage) {
    }

    /**
     * The Wi-Fi state the device reports over BLE (11 means it joined the network).
     */
    public void onWiFiStatus(BleDevice bleDevice, int wiFiStatus) {
    }

    public void onWiFiInfoSendSuccess(BleDevice bleDevice) {
    }

    public void onDebugLog(String log) {
    }
}
