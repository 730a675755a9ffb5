/*
 * Reports the device's Bluetooth Low Energy state as one status code, and whether that state is
 * the enabled one.
 */
package com.aldevia.smartcloud.ui.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;

import cn.aldevia.lib.android.foundation.utils.XUtils;

import com.aldevia.smartcloud.core.smartcloud.SmartCloudConstants;

public class BluetoothUtils {

    public static boolean isEnabled() {
        return getBleStatus() == SmartCloudConstants.BLE.STATUS_BLE_ENABLED;
    }

    /**
     * Checks run from broadest to narrowest: no BLE feature gives STATUS_BLE_NOT_AVAILABLE, then
     * no default adapter gives STATUS_BLUETOOTH_NOT_AVAILABLE, then an adapter that is switched
     * off gives STATUS_BLUETOOTH_DISABLED; only when all three pass is STATUS_BLE_ENABLED
     * returned.
     */
    public static int getBleStatus() {
        if (!XUtils.getApp().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return SmartCloudConstants.BLE.STATUS_BLE_NOT_AVAILABLE;
        }
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return SmartCloudConstants.BLE.STATUS_BLUETOOTH_NOT_AVAILABLE;
        }
        if (!adapter.isEnabled()) {
            return SmartCloudConstants.BLE.STATUS_BLUETOOTH_DISABLED;
        }
        return SmartCloudConstants.BLE.STATUS_BLE_ENABLED;
    }
}
