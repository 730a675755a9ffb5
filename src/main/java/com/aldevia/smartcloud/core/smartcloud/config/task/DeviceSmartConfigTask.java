/*
 * Runs the SDK's smart-config Wi-Fi configuration with the SSID, password and product UUID, and
 * forwards each list of found devices as progress. onConfigFailed cancels the task and wakes the
 * base class's wait; connection, bind and scan callbacks wake it only if the task is already
 * cancelled. onFinish stops the smart config when the wait ends, and the result is the base
 * default.
 */
package com.aldevia.smartcloud.core.smartcloud.config.task;

import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.utils.XJSONUtils;

import com.jd.smartcloudmobilesdk.confignet.ConfigNetManager;
import com.jd.smartcloudmobilesdk.confignet.WiFiConfigItem;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiConfigCallback;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiScanDevice;

import java.util.List;

public class DeviceSmartConfigTask extends DeviceBaseConfigTask<List<WiFiScanDevice>> {

    private final String mWifiSSID;
    private final String mWifiPwd;

    public DeviceSmartConfigTask(ConfigNetManager manager, String productUUID, String wifiSSID, String wifiPwd) {
        super(manager, productUUID);
        mWifiSSID = wifiSSID;
        mWifiPwd = wifiPwd;
    }

    @Override
    protected void onRun() {
        // Unlike the one-step task, the config item is built without a device MAC.
        WiFiConfigItem configInfo = new WiFiConfigItem(mWifiSSID, mWifiPwd, mProductUUID);
        mConfigManager.startSmartConfig(configInfo, new WiFiConfigCallback() {
            @Override
            public void onConfigFailed(String failMessage) {
                XLog.d(TAG, "----- onConfigFailed(" + failMessage + ") -----");
                setCanceled();
                TaskCanceledAssertion();
            }

            @Override
            public void onConnectAp(boolean connected, String failMessage) {
                XLog.d(TAG, "----- onConnectAp(" + connected + " , " + failMessage + ") -----");
                // A failed AP connection is only logged; the task keeps waiting until the timeout
                // or a failure report.
                TaskCanceledAssertion();
            }

            @Override
            public void onConfigBind(String deviceMac, String feedId, int bindStatus) {
                XLog.d(TAG, "----- onConfigBind(" + deviceMac + " , " + feedId + " , " + bindStatus + ") -----");
                // A bind report does not end the task either; it keeps running until the timeout
                // or cancellation.
                TaskCanceledAssertion();
            }

            @Override
            public void onScanResult(List<WiFiScanDevice> devices) {
                TaskCanceledAssertion();
                XLog.d(TAG, "----- onScanResult(" + isCanceled() + ") -----");
                XLog.d(TAG, "list = " + XJSONUtils.objToJsonStr(devices));
                postProgress(devices);
            }
        });
    }

    @Override
    protected void onFinish() {
        mConfigManager.stopSmartConfig();
    }
}
