/*
 * Base for Bluetooth LE tasks that checks the phone's Bluetooth state before the task body runs.
 * prepare() turns the status from getBleStatus() into an error code through
 * SmartCloudConstants.BLE and wraps it in an RxResult; subclasses still supply onRun and onFinish
 * for the waiting loop in DeviceBaseConfigTask.
 */
package com.aldevia.smartcloud.core.smartcloud.config.task;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

import cn.aldevia.lib.android.foundation.utils.XUtils;
import cn.aldevia.lib.android.rx.RxResult;

import com.jd.smartcloudmobilesdk.confignet.ConfigNetManager;
import com.aldevia.smartcloud.core.smartcloud.SmartCloudConstants;

public abstract class DeviceBLEBaseConfigTask<T> extends DeviceBaseConfigTask<T> {

    public DeviceBLEBaseConfigTask(ConfigNetManager manager, String productUUID) {
        super(manager, productUUID);
    }

    @Override
    protected RxResult<T> prepare() {
        int error = SmartCloudConstants.BLE.errorFromBLEError(getBleStatus());
        return rxResultWithError(error);
    }

    /**
     * The checks go from most basic to least: no LE feature, then no adapter, then adapter
     * switched off. The first failing check decides the status, so a phone without LE support
     * reports that even when Bluetooth is also off.
     */
    public int getBleStatus() {
        Context context = XUtils.getApp();
        PackageManager packageManager = context.getPackageManager();

        // 检查设备是否支持蓝牙 BLE
        boolean bleSupport = packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        if (!bleSupport) {
            return SmartCloudConstants.BLE.STATUS_BLE_NOT_AVAILABLE;
        }

        // 检查设备是否支持蓝牙
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return SmartCloudConstants.BLE.STATUS_BLUETOOTH_NOT_AVAILABLE;
        }

        // 检查蓝牙是否已打开
        if (!bluetoothAdapter.isEnabled()) {
            return SmartCloudConstants.BLE.STATUS_BLUETOOTH_DISABLED;
        }
        return SmartCloudConstants.BLE.STATUS_BLE_ENABLED;
    }
}
