/*
 * Callbacks for Wi-Fi events: scans report a code and result list, connect attempts add a
 * WifiError to the code, and network changes report a WifiState with its result.
 */
package cn.aldevia.lib.android.foundation.wifi.listener;

import cn.aldevia.lib.android.foundation.wifi.XWifiScanResult;
import cn.aldevia.lib.android.foundation.wifi.constants.WifiError;
import cn.aldevia.lib.android.foundation.wifi.constants.WifiState;

import java.util.List;

public interface WifiEventSubscriber {

    /**
     * 扫描结果
     */
    void onScanResult(int errCode, List<XWifiScanResult> resultList);

    /**
     * WiFi连接结果
     */
    void onConnectResult(int errCode, WifiError error, XWifiScanResult result);

    /**
     * 当前网络变化情况
     */
    void onNetWorkChanged(WifiState state, XWifiScanResult result);
}
