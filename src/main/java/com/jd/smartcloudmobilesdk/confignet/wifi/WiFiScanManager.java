/*
 * Wraps a JDWiFiScanner, offering a direct scan that returns a device list and a callback scan
 * guarded by a flag so a second start is ignored while one is marked as running.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

import java.util.List;

public class WiFiScanManager {

    private JDWiFiScanner mWiFiScanner = new JDWiFiScanner();
    private volatile boolean isScanning;

    void setIsIotAlpha(String isIotAlpha) {
        if (null != mWiFiScanner) {
            mWiFiScanner.setIsIotAlpha(isIotAlpha);
        }
    }

    public List<WiFiScanDevice> scanDevice(String locaIp, String netMask) {
        return null != mWiFiScanner ? mWiFiScanner.scanDevice(locaIp, netMask) : null;
    }

    public void startScan(String locaIp, String netMask, WiFiScanCallback callback) {
        if (null == mWiFiScanner || isScanning) {
            return;
        }
        isScanning = true;
        mWiFiScanner.startScan(locaIp, netMask, callback);
    }

    public void stopScan() {
        if (null != mWiFiScanner) {
            // The flag is cleared only here, so after a scan ends without stopScan, startScan
            // stays ignored until stopScan is called.
            isScanning = false;
            mWiFiScanner.stopScan();
        }
    }
}
