/*
 * Implements every WifiEventSubscriber callback with an empty body, so a subclass can override
 * only the events it needs and every other notification is simply dropped.
 */
package cn.aldevia.lib.android.foundation.wifi.listener;

import cn.aldevia.lib.android.foundation.wifi.XWifiScanResult;
import cn.aldevia.lib.android.foundation.wifi.constants.WifiError;
import cn.aldevia.lib.android.foundation.wifi.constants.WifiState;

import java.util.List;

public class SimpleWifiEventSubscriber implements WifiEventSubscriber {

    @Override
    public void onScanResult(int errCode, List<XWifiScanResult> list) {

    }

    @Override
    public void onConnectResult(int errCode, WifiError error, XWifiScanResult result) {

    }

    @Override
    public void onNetWorkChanged(WifiState state, XWifiScanResult result) {

    }
}
