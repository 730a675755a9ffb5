/*
 * Predicate on a scan result; DefaultWifiMatcher implements it by SSID prefix.
 */
package cn.aldevia.lib.android.foundation.wifi.matcher;

import cn.aldevia.lib.android.foundation.wifi.XWifiScanResult;

public interface IWiFiMatcher {
    /**
     * 判断当前WiFi是否是符合规则的WiFi
     */
    boolean match(XWifiScanResult wifiScanResult);
}
