/*
 * Event on top of BaseEvent that carries one Wi-Fi scan result and a Wi-Fi state. Both fields stay
 * null until their setters run, and each getter returns whatever was last set.
 */
package com.aldevia.smartcloud.core.common.event.wifi;

import cn.aldevia.lib.android.foundation.wifi.XWifiScanResult;
import cn.aldevia.lib.android.foundation.wifi.constants.WifiState;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

/**
 * Wifi新增，更新
 */
public class WifiChangedEvent extends BaseEvent {

    private WifiState wifiState;

    private XWifiScanResult wifi;

    public WifiState getWifiState() {
        return wifiState;
    }

    public void setWifiState(WifiState wifiState) {
        this.wifiState = wifiState;
    }

    public XWifiScanResult getWifi() {
        return wifi;
    }

    public void setWifi(XWifiScanResult wifi) {
        this.wifi = wifi;
    }
}
