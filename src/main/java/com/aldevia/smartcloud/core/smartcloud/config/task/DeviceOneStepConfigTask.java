/*
 * Runs the SDK's one-step Wi-Fi configuration for a product, passing the SSID, password, product
 * UUID and a device MAC, and forwards each list of found devices as progress. Only onConfigFailed
 * cancels the task and so ends the base class's wait early. The other callbacks call
 * TaskCanceledAssertion, which wakes the wait only if the task was already cancelled elsewhere.
 * onFinish stops the one-step configuration once the wait ends, and the result is the base
 * default.
 */
package com.aldevia.smartcloud.core.smartcloud.config.task;

import android.text.TextUtils;

import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.utils.XJSONUtils;

import com.jd.smartcloudmobilesdk.confignet.ConfigNetManager;
import com.jd.smartcloudmobilesdk.confignet.WiFiConfigItem;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiConfigCallback;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiScanDevice;

import java.util.List;

public class DeviceOneStepConfigTask extends DeviceBaseConfigTask<List<WiFiScanDevice>> {

    private final String mWifiSSID;
    private final String mWifiPwd;
    private final String mDeviceMac;

    public DeviceOneStepConfigTask(ConfigNetManager manager, String productUUID, String wifiSSID, String wifiPwd, String deviceMac) {
        super(manager, productUUID);
        mWifiSSID = wifiSSID;
        mWifiPwd = wifiPwd;
        // An empty or null MAC is replaced by twelve F characters, so the config item always
        // carries a MAC string.
        mDeviceMac = TextUtils.isEmpty(deviceMac) ? "FFFFFFFFFFFF" : deviceMac;
    }

    @Override
    protected void onRun() {
        WiFiConfigItem configInfo = new WiFiConfigItem(mWifiSSID, mWifiPwd, mProductUUID, mDeviceMac);
        mConfigManager.startOneStepConfig(configInfo, new WiFiConfigCallback() {
            @Override
            public void onConfigFailed(String failMessage) {
                XLog.d(TAG, "----- onConfigFailed(" + failMessage + ") -----");
                setCanceled();
                TaskCanceledAssertion();
            }

            @Override
            public void onConnectAp(boolean connected, String failMessage) {
                XLog.d(TAG, "----- onConnectAp(" + connected + " , " + failMessage + ") -----");
                // A failed AP connection does not end the task here; it is only logged.
                TaskCanceledAssertion();
            }

            @Override
            public void onConfigBind(String deviceMac, String feedId, int bindStatus) {
                XLog.d(TAG, "----- onConfigBind(" + deviceMac + " , " + feedId + " , " + bindStatus + ") -----");
                TaskCanceledAssertion();
            }

            @Override
            public void onScanResult(List<WiFiScanDevice> devices) {
                // If the task is already cancelled this wakes the wait, but the list below is
                // still posted.
                TaskCanceledAssertion();
                XLog.d(TAG, "----- onScanResult(" + isCanceled() + ") -----");
                XLog.d(TAG, "list = " + XJSONUtils.objToJsonStr(devices));
                postProgress(devices);
            }
        });
    }

    @Override
    protected void onFinish() {
        mConfigManager.stopOneStepConfig();
    }
}
