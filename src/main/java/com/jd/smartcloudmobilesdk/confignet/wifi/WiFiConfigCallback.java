/*
 * Receives the outcome of a Wi-Fi setup run: whether the phone joined the device's access point, a
 * bind result with the device MAC, feed id and status, or a failure message. It also inherits the
 * LAN scan-result callback.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

/**
 * Progress of a Wi-Fi setup run; scan results arrive through WiFiScanCallback.
 */
public interface WiFiConfigCallback extends WiFiScanCallback {

    /**
     * Whether the phone joined the device's own access point, with the reason when it did not.
     */
    void onConnectAp(boolean connected, String failMessage);

    void onConfigBind(String deviceMac, String feedId, int bindStatus);

    void onConfigFailed(String failMessage);
}
