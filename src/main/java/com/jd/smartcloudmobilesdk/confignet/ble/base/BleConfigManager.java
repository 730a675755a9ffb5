/*
 * Drives BLE provisioning. A scan request binds BleService on first use. When the binding
 * completes, a JDBleGattConfig is built around the service's IBleGatt and registered as its GATT
 * callback, and then the pending scan starts. Provisioning first posts the device's product uuid
 * to the product-info endpoint and copies name, token and gateway server into the BleDevice. It
 * then hands the WiFi credentials and the device to that same JDBleGattConfig. While
 * mBleGattConfig is null, a scan request starts binding and the stop and config calls do nothing.
 */
package com.jd.smartcloudmobilesdk.confignet.ble.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.jd.smartcloudmobilesdk.confignet.ble.core.BleService;
import com.jd.smartcloudmobilesdk.confignet.ble.core.IBleGatt;
import com.jd.smartcloudmobilesdk.init.JDSmartSDK;
import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;
import com.jd.smartcloudmobilesdk.net.URLConstant;
import com.jd.smartcloudmobilesdk.utils.CommonUtil;
import com.jd.smartcloudmobilesdk.utils.JLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BleConfigManager {
    private static final String TAG = "BleConfigManager";

    /**
     * Kept so that a scan requested before the service is bound can be started from
     * onServiceConnected with the same callback.
     */
    private BleScanCallback mBleScanCallback;
    private JDBleGattConfig mBleGattConfig;

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        private BleService mService;
        private IBleGatt mBleGatt;

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            mService = ((BleService.LocalBinder) iBinder).getService();
            mBleGatt = mService.getBleGatt();
            // The config object must exist and be wired to the GATT and the service before the
            // scan below, because startBleScan checks it for null and would otherwise bind again
            // instead of scanning.
            mBleGattConfig = new JDBleGattConfig();
            mBleGattConfig.setBleGatt(mBleGatt);
            mService.setBleGattCallback(mBleGattConfig);

            /**
             * 服务启动后自动开始扫描
             */
            startBleScan(mBleScanCallback);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Scanning is stopped while mBleGattConfig still points at the old object; once it is
            // nulled, the next startBleScan call binds the service again.
            stopBleScan();
            mService = null;
            mBleGattConfig = null;
        }
    };

    /**
     * 开始扫描特定的蓝牙设备，开始扫描前需要先检查是否开启定位权限、蓝牙权限
     * @param bleScanCallback   回调结果
     */
    public void startBleScan(BleScanCallback bleScanCallback) {
        mBleScanCallback = bleScanCallback;
        if (mBleGattConfig != null) {
            mBleGattConfig.setBleScanCallback(mBleScanCallback);
            mBleGattConfig.startScan();
        } else {
            // Not bound yet, so scanning starts later from onServiceConnected, not from this call.
            bindBleService();
        }
    }

    /**
     * 停止扫描特定的蓝牙设备
     */
    public void stopBleScan() {
        if (mBleGattConfig != null) {
            mBleGattConfig.stopScan();
        }
    }

    /**
     * 根据产品uuid获取产品信息后，使用wifi信息对ble设备进行配网
     *
     * @param wifiSSID   wifi名称
     * @param wifiPwd    wifi密码
     * @param bleDevice  需要配网的ble设备
     * @param  bleConfigCallback  配网回调结果
     */
    public void startBleConfig(final String wifiSSID, final String wifiPwd, final BleDevice bleDevice, final BleConfigCallback bleConfigCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("puid", bleDevice.getProductUuid());
        params.put("qr_string", "");
        // The product uuid parsed from the advertisement is the lookup key; every later step runs
        // asynchronously in this callback.
        NetManager.post(URLConstant.URL_GET_PRODUCT_INFO, params, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                JLog.e(TAG, "getProductByPuid onSuccess response = " + result);
                // A response that CommonUtil.isSuccess rejects is passed whole to onConfigFailed,
                // and no GATT work starts.
                if (!CommonUtil.isSuccess(result)) {
                    if (bleConfigCallback != null) {
                        bleConfigCallback.onConfigFailed(result);
                    }
                    return;
                }
                try {
                    JSONObject resultJson = new JSONObject(result);
                    JSONObject jsonObject = resultJson.optJSONObject("result");
                    // Values from the result object are copied into the caller's BleDevice, which
                    // bleConfig then receives; optString gives an empty string for a missing key.
                    bleDevice.setDeviceName(jsonObject.optString("name"));
                    bleDevice.setToken(jsonObject.optString("token"));
                    bleDevice.setUrl(jsonObject.optString("devicegw_server"));
                    /**
                     * 发起配网
                     */
                    if (mBleGattConfig != null) {
                        // Provisioning needs a bound service; without one, the fetched data stays
                        // only in bleDevice.
                        mBleGattConfig.bleConfig(wifiSSID, wifiPwd, bleDevice, bleConfigCallback);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String result) {
                JLog.e(TAG, "getProductByPuid onFailure response = " + result);
                if (bleConfigCallback != null) {
                    bleConfigCallback.onConfigFailed(result);
                }
            }
        });
    }

    /**
     * 停止配网
     */
    public void stopBleConfig() {
        // Acts only after the service connection has produced a config object; before that it does
        // nothing.
        if (mBleGattConfig != null) {
            mBleGattConfig.clearQueueAndRelease();
        }
    }

    /**
     * 绑定ble service
     */
    private void bindBleService() {
        if (mBleGattConfig == null) {
            Context context = JDSmartSDK.getInstance().getContext();
            Intent intent = new Intent(context, BleService.class);
            // Uses the context held by the SDK singleton; BIND_AUTO_CREATE starts BleService if it
            // is not running, and the result arrives in mServiceConnection.
            context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }
}
