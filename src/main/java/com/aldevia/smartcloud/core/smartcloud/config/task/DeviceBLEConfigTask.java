/*
 * Sends Wi-Fi credentials to a Bluetooth LE device through the SDK's BLE configuration and reports
 * the bound device. onRun starts the configuration. The callback cancels the task and wakes the
 * base class's wait on failure, on Wi-Fi status 3, or on status 11; for status 11 it first stores
 * the bind result and posts an ActivateBindDeviceEvent. After the wait ends, onFinish stops the
 * BLE configuration, and responseConfigTaskResult returns the stored device, or a timeout error if
 * none was stored.
 */
package com.aldevia.smartcloud.core.smartcloud.config.task;

import cn.aldevia.lib.android.foundation.XError;
import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.utils.XJSONUtils;
import cn.aldevia.lib.android.rx.RxResult;

import com.jd.smartcloudmobilesdk.confignet.ConfigNetManager;
import com.jd.smartcloudmobilesdk.confignet.ble.base.BleConfigCallback;
import com.jd.smartcloudmobilesdk.confignet.ble.base.BleDevice;
import com.aldevia.smartcloud.core.base.CloudDataTransform;
import com.aldevia.smartcloud.core.common.bean.ActivateBindDevice;
import com.aldevia.smartcloud.core.common.event.device.ActivateBindDeviceEvent;
import com.aldevia.smartcloud.core.smartcloud.SmartCloudHelper;

import java.util.concurrent.atomic.AtomicReference;

public class DeviceBLEConfigTask extends DeviceBLEBaseConfigTask<ActivateBindDevice> {
    /**
     * Written in the SDK callback and read in responseConfigTaskResult after run() stops waiting;
     * it stays null unless status 11 arrives.
     */
    private AtomicReference<ActivateBindDevice> mBindResult = new AtomicReference<>();

    private final String mWifiSSID;
    private final String mWifiPwd;
    private BleDevice mBleDevice;

    public DeviceBLEConfigTask(ConfigNetManager manager, String wifiSSID, String wifiPwd, BleDevice bleDevice) {
        // The product UUID is taken from the device itself, so the task only matches the product
        // that device reports.
        super(manager, bleDevice.getProductUuid());
        mWifiSSID = wifiSSID;
        mWifiPwd = wifiPwd;
        mBleDevice = bleDevice;
    }

    @Override
    protected void onRun() {
        mConfigManager.startBleConfig(mWifiSSID, mWifiPwd, mBleDevice, new BleConfigCallback() {
            @Override
            public void onDebugLog(String s) {
                super.onDebugLog(s);
                XLog.e(TAG, "----- onDebugLog(" + s + ") -----");
            }

            @Override
            public void onConfigFailed(String failMessage) {
                super.onConfigFailed(failMessage);
                XLog.e(TAG, "----- onConfigFailed(" + failMessage + ") -----");
                // Cancelling first makes TaskCanceledAssertion see isCanceled() as true and notify
                // the lock, so run() stops waiting now instead of after the timeout.
                setCanceled();
                TaskCanceledAssertion();
            }

            @Override
            public void onWiFiInfoSendSuccess(BleDevice bleDevice) {
                super.onWiFiInfoSendSuccess(bleDevice);
                XLog.e(TAG, "----- onWiFiInfoSendSuccess(" + XJSONUtils.objToJsonStr(bleDevice) + ") -----");
            }

            @Override
            public void onWiFiStatus(BleDevice bleDevice, int wiFiStatus) {
                super.onWiFiStatus(bleDevice, wiFiStatus);
                // Statuses other than 11 and 3 are only logged, and the task keeps waiting.
                XLog.e(TAG, "----- onWiFiStatus( , status = " + wiFiStatus + " , bleDevice = " + XJSONUtils.objToJsonStr(bleDevice) + ") -----");

                // 配网成功
                if (wiFiStatus == 11) {
                    ActivateBindDevice activateBindDevice = CloudDataTransform.getBindResultSuccess(bleDevice);
                    // Stored before the wake-up below, so responseConfigTaskResult finds it once
                    // run() resumes.
                    mBindResult.set(activateBindDevice);
                    ActivateBindDeviceEvent event = ActivateBindDeviceEvent.newEvent(ActivateBindDeviceEvent.class, 0, 0);
                    event.setBindStatus(activateBindDevice.getBindStatus());
                    event.setFeedId(activateBindDevice.getFeedId());
                    event.setDeviceMac(activateBindDevice.getDeviceMac());
                    event.setDeviceName(activateBindDevice.getDeviceName());
                    SmartCloudHelper.getInstance().post(event);

                    setCanceled();
                    TaskCanceledAssertion();
                } else if (wiFiStatus == 3) {
                    setCanceled();
                    TaskCanceledAssertion();
                }
            }
        });
    }

    @Override
    protected void onFinish() {
        mConfigManager.stopBleConfig();
    }

    @Override
    protected RxResult<ActivateBindDevice> responseConfigTaskResult() {
        // Null covers timeout, failure and status 3 alike; all three report EC_TIMEOUT.
        if (mBindResult.get() == null) {
            return rxResultWithError(XError.EC_TIMEOUT);
        }
        return rxResult(0, mBindResult.get());
    }

}
