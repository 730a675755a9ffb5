/*
 * Scans for Bluetooth LE devices until the timeout or cancellation. It keeps only devices whose
 * product UUID equals the task's, and posts the list as progress each time one is seen. onFinish
 * stops the scan, and since no result method is overridden, run() returns the base default.
 */
package com.aldevia.smartcloud.core.smartcloud.config.task;

import android.text.TextUtils;

import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.utils.XJSONUtils;

import com.jd.smartcloudmobilesdk.confignet.ConfigNetManager;
import com.jd.smartcloudmobilesdk.confignet.ble.base.BleDevice;

import java.util.ArrayList;
import java.util.List;

public class DeviceBLEScanTask extends DeviceBLEBaseConfigTask<List<BleDevice>> {
    private List<BleDevice> mBleDeviceList = new ArrayList<>();

    public DeviceBLEScanTask(ConfigNetManager manager, String productUUID) {
        super(manager, productUUID);
    }

    @Override
    protected void onRun() {
        mConfigManager.startBleScan(bleDevice -> {
            if (TextUtils.equals(mProductUUID, bleDevice.getProductUuid())) {
                processResult(bleDevice);
            }
        });
    }

    @Override
    protected void onFinish() {
        mConfigManager.stopBleScan();
    }

    private void processResult(BleDevice bleDevice) {
        XLog.e(TAG, "----- processResult(" + XJSONUtils.objToJsonStr(bleDevice) + ") -----");
        // Matching uses BleDevice equality: a device seen again replaces its earlier entry in
        // place, so the list keeps one entry per equal device in order of first sighting.
        if (mBleDeviceList.contains(bleDevice)) {
            int index = mBleDeviceList.indexOf(bleDevice);
            mBleDeviceList.set(index, bleDevice);
        } else {
            mBleDeviceList.add(bleDevice);
        }

        // The same list instance is posted every time, so a receiver holding it also sees later
        // changes.
        postProgress(mBleDeviceList);
    }
}
