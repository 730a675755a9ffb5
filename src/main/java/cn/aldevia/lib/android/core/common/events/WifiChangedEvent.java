/*
 * Event pairing a Wi-Fi state with a scan result; AbsAppContext fills both fields through the
 * setters right after creating the event, copying whatever its Wi-Fi callback received, and then
 * posts it on the event bus.
 */
package cn.aldevia.lib.android.core.common.events;

import cn.aldevia.lib.android.foundation.wifi.XWifiScanResult;
import cn.aldevia.lib.android.foundation.wifi.constants.WifiState;

public class WifiChangedEvent extends BaseEvent{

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
