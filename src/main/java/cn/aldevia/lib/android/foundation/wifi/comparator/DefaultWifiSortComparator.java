/*
 * Orders scan results strongest signal first, so an RSSI of -40 precedes -70; equal RSSI values
 * fall back to SSID string order.
 */
package cn.aldevia.lib.android.foundation.wifi.comparator;

import cn.aldevia.lib.android.foundation.wifi.XWifiScanResult;

import java.util.Comparator;

public class DefaultWifiSortComparator implements Comparator<XWifiScanResult> {

    @Override
    public int compare(XWifiScanResult r1, XWifiScanResult r2) {
        if (r1.getRssi() > r2.getRssi()) {
            return -1;
        }
        if (r1.getRssi() < r2.getRssi()) {
            return 1;
        }
        return r1.getSsid().compareTo(r2.getSsid());
    }
}
