package com.jd.smartcloudmobilesdk.confignet.ble.base;

public interface BleConfigCallback {

    void onConfigFailed(String failMessage);

    /**
     * The Wi-Fi state the device reports over BLE (11 means it joined the network).
     */
    void onWiFiStatus(BleDevice bleDevice, int wiFiStatus);

    void onWiFiInfoSendSuccess(BleDevice bleDevice);

    void onDebugLog(String log);
}
