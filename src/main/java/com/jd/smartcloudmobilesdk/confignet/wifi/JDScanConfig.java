/*
 * Discovery-only mode: start and stop run the base behaviour, then begin or end the device scan,
 * with no network configuration sent.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

import com.jd.smartcloudmobilesdk.utils.JLog;

/**
 * 仅进行设备发现
 */
public class JDScanConfig extends WiFiConfig {
    @Override
    public void startWiFiConfig() {
        super.startWiFiConfig();
         JLog.e(TAG,"开始设备发现");
        startDeviceScan();
    }

    @Override
    public void stopWiFiConfig() {
        super.stopWiFiConfig();
         JLog.e(TAG,"停止设备发现");
        stopDeviceScan();
    }
}
