/*
 * Scans over Wi-Fi for devices of one product through the SDK's startWiFiScan, and posts each
 * device list it reports as progress until the timeout or cancellation. An onConfigFailed callback
 * cancels the task and wakes the base class's wait; the other callbacks wake it only if the task
 * is already cancelled. onFinish stops the scan, and the result is the base default.
 */
package com.aldevia.smartcloud.core.smartcloud.config.task;

import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.utils.XJSONUtils;

import com.jd.smartcloudmobilesdk.confignet.ConfigNetManager;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiConfigCallback;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiScanDevice;

import java.util.List;

public class DeviceScanTask extends DeviceBaseConfigTask<List<WiFiScanDevice>> {

    public DeviceScanTask(ConfigNetManager manager, String productUUID) {
        super(manager, productUUID);
    }

    @Override
    protected void onRun() {
        mConfigManager.startWiFiScan(mProductUUID, new WiFiConfigCallback() {
            @Override
            public void onConfigFailed(String failMessage) {
                XLog.d(TAG, "----- onConfigFailed(" + failMessage + ") -----");
                setCanceled();
                TaskCanceledAssertion();
            }

            @Override
            public void onConnectAp(boolean connected, String failMessage) {
                // Connection and bind reports are only logged and never end the scan.
                XLog.d(TAG, "----- onConnectAp(" + connected + " , " + failMessage + ") -----");
                TaskCanceledAssertion();
            }

            @Override
            public void onConfigBind(String deviceMac, String feedId, int bindStatus) {
                XLog.d(TAG, "----- onConfigBind(" + deviceMac + " , " + feedId + " , " + bindStatus + ") -----");
                TaskCanceledAssertion();
            }

            @Override
            public void onScanResult(List<WiFiScanDevice> devices) {
                // Each callback posts the list exactly as the SDK passed it, so progress is
                // replaced by the latest list, not merged with earlier ones.
                TaskCanceledAssertion();
                XLog.d(TAG, "----- onScanResult(" + isCanceled() + ") -----");
                XLog.d(TAG, "list = " + XJSONUtils.objToJsonStr(devices));
                postProgress(devices);
            }
        });
    }

    @Override
    protected void onFinish() {
        mConfigManager.stopWiFiScan();
    }
}
