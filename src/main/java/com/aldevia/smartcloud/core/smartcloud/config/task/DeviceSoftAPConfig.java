/*
 * Runs the SDK's soft-AP Wi-Fi configuration with its own timeout and acts on the phone side. When
 * the SDK reports the access point as not connected, the task asks the device context to join the
 * soft AP with the given name and password, and posts ConnectSoftAPFailEvent if that fails. A bind
 * report is posted as a DeviceSoftAPConfigEvent and scan lists go out as progress. Only
 * onConfigFailed cancels the task and ends the wait early; onFinish stops the soft-AP
 * configuration.
 */
package com.aldevia.smartcloud.core.smartcloud.config.task;

import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.utils.XJSONUtils;

import com.jd.smartcloudmobilesdk.confignet.ConfigNetManager;
import com.jd.smartcloudmobilesdk.confignet.WiFiConfigItem;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiConfigCallback;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiScanDevice;
import com.aldevia.smartcloud.core.common.bean.ActivateBindDevice;
import com.aldevia.smartcloud.core.common.bean.DeviceBindStatus;
import com.aldevia.smartcloud.core.common.event.device.ConnectSoftAPFailEvent;
import com.aldevia.smartcloud.core.common.event.device.DeviceSoftAPConfigEvent;
import com.aldevia.smartcloud.core.smartcloud.SmartCloudConstants;
import com.aldevia.smartcloud.core.smartcloud.SmartCloudHelper;

import java.util.List;

public class DeviceSoftAPConfig extends DeviceBaseConfigTask<List<WiFiScanDevice>> {

    private final String mWifiSSID;
    private final String mWifiPwd;
    private final String mSoftAPName;
    private final String mSoftAPPassword;

    public DeviceSoftAPConfig(ConfigNetManager manager, String productUUID, String wifiSSID, String wifiPwd, String softAPName, String softAPPassword) {
        // Uses DEFAULT_SOFT_AP_CONFIG_TASK_TIMEOUT instead of the one-minute default.
        super(SmartCloudConstants.DEFAULT_SOFT_AP_CONFIG_TASK_TIMEOUT, manager, productUUID);
        mWifiSSID = wifiSSID;
        mWifiPwd = wifiPwd;
        mSoftAPName = softAPName;
        mSoftAPPassword = softAPPassword;
    }

    @Override
    protected void onRun() {
        WiFiConfigItem configInfo = new WiFiConfigItem(mWifiSSID, mWifiPwd, mProductUUID);
        mConfigManager.startSoftApConfig(configInfo, new WiFiConfigCallback() {
            @Override
            public void onConfigFailed(String failMessage) {
                XLog.d(TAG, "----- onConfigFailed(" + failMessage + ") -----");
                setCanceled();
                TaskCanceledAssertion();
            }

            @Override
            public void onConnectAp(boolean connected, String failMessage) {
                XLog.d(TAG, "----- onConnectAp(" + connected + " , " + failMessage + ") -----");
                TaskCanceledAssertion();
                // Skipped once the task is cancelled, so a task that is ending does not switch the
                // phone's Wi-Fi; a connected report needs no action.
                if (!connected && !isCanceled()) {
                    SmartCloudHelper.getInstance()
                            .getDeviceContext()
                            .connectWifi(mSoftAPName, mSoftAPPassword)
                            .fail(result -> {
                                XLog.d(TAG, "result = " + XJSONUtils.objToJsonStr(result));
                                ConnectSoftAPFailEvent event = ConnectSoftAPFailEvent.newEvent(ConnectSoftAPFailEvent.class, 0, 0);
                                event.setSoftAPName(mSoftAPName);
                                event.setSoftAPPassword(mSoftAPPassword);
                                SmartCloudHelper.getInstance().post(event);
                            }).subscribe();
                }
            }

            @Override
            public void onConfigBind(String deviceMac, String feedId, int bindStatus) {
                XLog.d(TAG, "----- onConfigBind(" + deviceMac + " , " + feedId + " , " + bindStatus + ") -----");
                DeviceSoftAPConfigEvent event = DeviceSoftAPConfigEvent.newEvent(DeviceSoftAPConfigEvent.class, 0, 0);
                // The device name is left empty, and the integer status is turned into a
                // DeviceBindStatus. The event is posted before the wake-up check, but binding
                // alone does not cancel the task, so the wait goes on.
                event.setActivateBindDevice(new ActivateBindDevice(deviceMac, feedId, "", DeviceBindStatus.getDeviceBindStatus(bindStatus)));
                SmartCloudHelper.getInstance().post(event);
                TaskCanceledAssertion();
            }

            @Override
            public void onScanResult(List<WiFiScanDevice> devices) {
                TaskCanceledAssertion();
                XLog.d(TAG, "----- onScanResult(" + isCanceled() + ") -----");
                XLog.d(TAG, "list = " + XJSONUtils.objToJsonStr(devices));
                // Posted even after cancellation, as the wake-up check above does not return
                // early.
                postProgress(devices);
            }
        });
    }

    @Override
    protected void onFinish() {
        // Called from the base class's finally block, so the soft-AP configuration is stopped
        // however the wait ended.
        mConfigManager.stopSoftApConfig();
    }
}
