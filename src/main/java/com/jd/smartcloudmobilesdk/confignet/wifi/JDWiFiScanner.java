/*
 * Discovers devices on the local network by sending a JSON scan command through JDSmartConfig and
 * parsing the device list in the reply. startScan repeats the command every three seconds on a
 * Timer thread and posts each non-empty result to the callback on the main thread. This continues
 * until stopScan sets the cancel flag and discards the timer. scanDevice runs a single scan on the
 * caller's thread. The product uuid and random code set before each scan are used by the command,
 * the result tagging and the filter.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jd.smartcloudmobilesdk.adapter.JDSmartConfig;
import com.jd.smartcloudmobilesdk.utils.JLog;
import com.jd.smartcloudmobilesdk.utils.Md5Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wi-Fi方式设备扫描工具类
 */
public class JDWiFiScanner {
    private final String TAG = "JDWiFiScanner";

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private String mProductUuid;                // 扫描使用的productUuid，传入空则表示不根据productUuid过滤设备
    private String mRandom;                     // 扫描使用的随机码
    private String isIotAlpha;

    private Timer mTimer;
    private boolean mCancelled;

    JDWiFiScanner() {
    }

    // 设置扫描使用的productUuid，传入空则表示不根据productUuid过滤设备
    private void setProductUuid(String productUuid) {
        this.mProductUuid = productUuid != null ? productUuid : "";
    }

    // 设置扫描使用的随机码
    private void setRandomNumber(String random) {
        if (TextUtils.isEmpty(random)) {
            // An empty code is replaced by a fresh 32-character value. One value is generated per
            // startScan or scanDevice call and reused for every tick of that scan.
            this.mRandom = generateRandom(32);
        } else {
            this.mRandom = random;
        }
    }

    void setIsIotAlpha(String isIotAlpha) {
        this.isIotAlpha = isIotAlpha;
    }

    public void startScan(String productUuid, String random, WiFiScanCallback callback) {
        JLog.e(TAG, "开始设备发现 - " + productUuid);
        setProductUuid(productUuid);
        setRandomNumber(random);
        if (mTimer == null) {
            mTimer = new Timer();
        }

        mCancelled = false;
        // 下发指令
        final String exeStr = getScanExecuteCmd(mProductUuid, mRandom);
        // The task runs once immediately and then every 3000 ms. The flag is checked on each tick,
        // so a tick that fires after stopScan does nothing.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mCancelled || mTimer == null) {
                    JLog.e(TAG, "startScan scan has cancelled!");
                    return;
                }
                List<WiFiScanDevice> deviceList = exeScanDevice(exeStr, mRandom);
                callbackScanResult(deviceList, callback);
            }
        }, 0, 3000);
    }

    public void stopScan() {
        JLog.e(TAG, "停止设备发现 - " + mProductUuid);
        mCancelled = true;
        if (mTimer != null) {
            // A cancelled Timer cannot accept new tasks, so it is dropped and the next startScan
            // creates a new one.
            mTimer.cancel();
            mTimer = null;
        }
    }

    List<WiFiScanDevice> scanDevice(String productUuid, String random) {
        List<WiFiScanDevice> deviceList = null;
        setProductUuid(productUuid);
        setRandomNumber(random);
        final String exeStr = getScanExecuteCmd(mProductUuid, mRandom);
        deviceList = exeScanDevice(exeStr, mRandom);
        return deviceList;
    }

    private List<WiFiScanDevice> exeScanDevice(String exeStr, String random) {
        try {
            // The command runs synchronously. Any code other than "0", a missing device array or
            // any parse error ends in null.
            String execute = JDSmartConfig.getInstance().cmdExec(exeStr);
            JLog.o("\nexec = " + exeStr + "\nresult = " + execute);
            JSONObject jsonObj = new JSONObject(execute);
            String code = jsonObj.optString("code");
            if ("0".equals(code)) {
                String deviceStr = jsonObj.getString("device");
                Gson gson = new Gson();
                ArrayList<WiFiScanDevice> deviceList = gson.fromJson(deviceStr, new TypeToken<ArrayList<WiFiScanDevice>>() {
                }.getType());
                if (deviceList != null && deviceList.size() > 0) {
                    // The same device text is parsed again as raw JSON, so index i in both lists
                    // refers to the same device. Each raw copy gets psk set to empty and
                    // devcategory set to 0 before it is stored as that device's original text.
                    JSONArray jsonArray = new JSONArray(deviceStr);
                    for (int i = 0; i < deviceList.size(); i++) {
                        JSONObject object = jsonArray.optJSONObject(i);
                        object.put("psk", "");
                        object.put("devcategory", 0);
                        deviceList.get(i).setOriginal(object.toString());
                        DeviceIdt idt = deviceList.get(i).getD_idt();
                        if (idt != null) {
                            // Each device identity is tagged with the random code used for this
                            // scan.
                            idt.setApp_rand(random);
                        }
                        deviceList.get(i).setIotAlpha(isIotAlpha);
                    }
                    return scanFilter(deviceList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 生成随机码，取Md5结果的前num位（最多32位）
    private String generateRandom(int num) {
        if (num > 32) num = 32;
        // The input is the current time in milliseconds plus a number from 0 to 9998. It is hashed
        // and the result is cut to num characters.
        String time = System.currentTimeMillis() + "";
        String random = new Random().nextInt(9999) + "";
        String md5 = Md5Util.md5(time + random);
        return md5.substring(0, num);
    }

    // 获取扫描设备指令
    private String getScanExecuteCmd(String productUuid, String random) {
        JSONObject idt = new JSONObject();
        try {
            idt.put("app_rand", random);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> params = new HashMap<>();
        // For uuid p and random r, the command holds cmd 2, productuuid p and idt {"app_rand": r}.
        // Because params is a HashMap, the key order is not fixed.
        params.put("cmd", 2);
        params.put("productuuid", productUuid);
        params.put("idt", idt);
        JSONObject jsonObj = new JSONObject(params);
        return jsonObj.toString();
    }

    // 按productUuid过滤设备列表并去重
    private List<WiFiScanDevice> scanFilter(List<WiFiScanDevice> deviceList) {
        if (TextUtils.isEmpty(mProductUuid) || deviceList == null) {
            return deviceList;
        }

        List<WiFiScanDevice> deviceUuidList = new ArrayList<>();
        for (WiFiScanDevice device : deviceList) {
            // When a uuid is set, only devices of that product are kept, and a device equal to one
            // already kept is skipped. For example, two equal entries for the same product yield
            // one.
            if (mProductUuid.equals(device.getProductuuid()) && !deviceUuidList.contains(device)) {
                deviceUuidList.add(device);
            }
        }
        return deviceUuidList;
    }

    // 回调扫描结果
    private void callbackScanResult(final List<WiFiScanDevice> deviceList, final WiFiScanCallback callback) {
        // An empty or failed scan produces no callback, so the listener only hears about found
        // devices.
        if (deviceList == null || deviceList.isEmpty()) {
            return;
        }

        if (mHandler != null && callback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onScanResult(deviceList);
                }
            });
        }
    }
}
