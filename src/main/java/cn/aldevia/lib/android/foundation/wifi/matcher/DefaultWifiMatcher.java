/*
 * Accepts a scan result only when it is present, has a non-empty SSID and a known auth mode, and
 * its SSID starts with the configured prefix.
 */
package cn.aldevia.lib.android.foundation.wifi.matcher;

import cn.aldevia.lib.android.foundation.utils.XStringUtils;
import cn.aldevia.lib.android.foundation.wifi.XWifiScanResult;
import cn.aldevia.lib.android.foundation.wifi.constants.WifiAuth;

public class DefaultWifiMatcher implements IWiFiMatcher {
    private String ssidPrefix;

    public DefaultWifiMatcher(String ssidPrefix) {
        this.ssidPrefix = ssidPrefix;
        // A null prefix becomes empty, and since every string starts with an empty string, only
        // the other checks then filter.
        if (ssidPrefix == null) {
            this.ssidPrefix = "";
        }
    }

    @Override
    public boolean match(XWifiScanResult wifiScanResult) {
        return wifiScanResult != null
                && !XStringUtils.isEmpty(wifiScanResult.getSsid())
                && wifiScanResult.getAuth() != WifiAuth.AUTH_UNKNOWN
                && wifiScanResult.getSsid().startsWith(ssidPrefix);
    }
}
