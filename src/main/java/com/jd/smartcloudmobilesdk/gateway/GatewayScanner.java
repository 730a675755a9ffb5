/*
 * Polls the local gateway for devices by sending a JSON scan command through JDSmartConfig every 3
 * seconds on a background Timer. Each reply with code "0" is parsed into GatewayScanDevice
 * objects, and each object gets its raw JSON and the scan's random value. The list is optionally
 * narrowed by product UUID and delivered to the callback on the main thread. startScan and
 * stopScan share mTimer and mCancelled: stopScan flags cancellation before tearing the timer down,
 * so a poll already in flight drops its result.
 */
package com.jd.smartcloudmobilesdk.gateway;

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

public class GatewayScanner {

    private final String TAG = "GatewayScanner";
    /**
     * Created lazily by startScan and discarded by stopScan, because a cancelled Timer cannot
     * schedule again.
     */
    private Timer mTimer;
    /**
     * Written from the caller's thread and read from the timer thread, so a reply that arrives
     * after stopScan is ignored.
     */
    private boolean mCancelled;
    private int mStatus = 0;
    private String mProductUUID;
    /**
     * Starts false and is not assigned anywhere in this class, so scanFilter passes lists through
     * unchanged.
     */
    private boolean mFiltered = false;
    /**
     * Bound to the main looper so results reach the callback on the UI thread, even though polling
     * runs on the Timer thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public GatewayScanner(String productUUID) {
        this(productUUID, 0);
    }

    public GatewayScanner(String productUUID, int status) {
        this.mStatus = status;
        // A null UUID becomes "", which scanFilter treats as empty and so never filters on.
        this.mProductUUID = (productUUID == null) ? "" : productUUID;
    }

    /**
     * Each call schedules another repeating task on the same timer, so calling it twice without
     * stopScan runs two polls, each with its own random value.
     */
    public void startScan(final GatewayScanCallback callback) {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mCancelled = false;
        // Made once per startScan and reused by every 3-second repeat, so all results of one scan
        // share the same app_rand.
        final String random = generateRandom(32);
        final String executeString = getScanExecuteCmd(mStatus, mProductUUID, random);
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    JLog.e(TAG, "startScan executeString = " + executeString);
                    // cmdExec blocks the timer thread; the cancel check comes after it because
                    // stopScan may run while the call is waiting.
                    String result = JDSmartConfig.getInstance().cmdExec(executeString);
                    if (mCancelled || mTimer == null) {
                        JLog.e(TAG, "startScan scan has cancelled!");
                        return;
                    }
                    JLog.e(TAG, "startScan result = " + result);
                    JSONObject obj = new JSONObject(result);
                    final String code = obj.optString("code");
                    // Any code other than "0", including a missing one (optString gives ""), skips
                    // this round silently; the next tick retries.
                    if (!"0".equals(code)) {
                        return;
                    }
                    String deviceStr = obj.getString("device");
                    Gson gson = new Gson();
                    final List<GatewayScanDevice> scanDeviceList = gson.fromJson(deviceStr, new TypeToken<ArrayList<GatewayScanDevice>>() {
                    }.getType());
                    if (scanDeviceList == null || scanDeviceList.size() <= 0) {
                        return;
                    }
                    // The same text is parsed again as a JSONArray so that element i's raw JSON
                    // can be paired with Gson's object i; both parse one array, so the indexes
                    // line up.
                    JSONArray array = new JSONArray(deviceStr);
                    for (int i = 0; i < scanDeviceList.size(); i++) {
                        scanDeviceList.get(i).setOriginal(array.optString(i));
                        GatewayDeviceIdt d_idt = scanDeviceList.get(i).getD_idt();
                        if (d_idt != null) {
                            d_idt.setApp_rand(random);
                        }
                    }
                    final List<GatewayScanDevice> filterList = scanFilter(scanDeviceList);
                    // An empty result after filtering posts nothing, so the callback fires only
                    // when at least one device matched.
                    if (filterList != null && filterList.size() > 0) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onScanResult(filterList);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0, 3000);
    }

    public void stopScan() {
        // Set before cancelling so that a task already past cmdExec sees the flag and returns
        // without posting.
        mCancelled = true;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private String generateRandom(int size) {
        int realSize = size;
        // Requests longer than 32 are capped at 32 characters before taking the prefix of the
        // digest.
        if (realSize > 32) {
            realSize = 32;
        }
        String first = "" + System.currentTimeMillis();
        // nextInt(9999) yields 0 to 9998; it is appended to the millisecond time, so two calls in
        // the same millisecond still usually differ.
        String second = "" + new Random().nextInt(9999);
        return Md5Util.md5(first + second).substring(0, realSize);
    }

    /**
     * Builds, for example, {"cmd":2,"status":0,"productuuid":"","idt":{"app_rand":"<random>"}};
     * key order in the output follows the HashMap and is not fixed.
     */
    private String getScanExecuteCmd(int status, String productUuid, String random) {
        JSONObject obj_idt = new JSONObject();
        try {
            obj_idt.put("app_rand", random);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("cmd", 2);
        map.put("status", status);
        map.put("productuuid", productUuid);
        map.put("idt", obj_idt);
        JSONObject obj_cmd = new JSONObject(map);
        return obj_cmd.toString();
    }

    private List<GatewayScanDevice> scanFilter(List<GatewayScanDevice> rawList) {
        // Without filtering, the same list object is returned, not a copy.
        List<GatewayScanDevice> newList = rawList;
        if (mFiltered && !TextUtils.isEmpty(mProductUUID) && newList != null) {
            newList = new ArrayList<>();
            for (GatewayScanDevice scanDevice : rawList) {
                // Devices whose productuuid is null or different are dropped; the comparison is
                // case-sensitive.
                if (mProductUUID.equals(scanDevice.getProductuuid())) {
                    newList.add(scanDevice);
                }
            }
        }
        return newList;
    }
}
