/*
 * Finds sub-devices near a gateway by scanning, then activates or binds them. startScan arms a
 * 40-second countdown that reports ticks to the caller and stops the scan when it ends. It also
 * runs a GatewayScanner for the gateway's product and waits until the gateway's own entry (matched
 * by feed id) has been seen and a batch holds devices with devtype 2 of the wanted sub-device
 * product. Those devices go to batch activation, and the ones the response accepts are posted to
 * the caller. The scan callback, scanner and timer are shared fields that a later startScan
 * replaces; addSubDevice binds a chosen device through the shared activation helper.
 */
package com.jd.smartcloudmobilesdk.gateway;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiConfigManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;
import com.jd.smartcloudmobilesdk.utils.HttpUtil;
import com.jd.smartcloudmobilesdk.utils.JLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class GatewayPhysicalConfig extends GatewayConfig {

    /**
     * Milliseconds: 40 * 1000 = 40000, so 40 seconds, with ticks every 1000 ms.
     */
    private final int TIMEOUT_PERIOD = 40 * 1000;

    private GatewayScanner mGatewayScanner;
    /**
     * Set by startScan; the result, error and tick helpers skip posting while it is null.
     */
    private GatewayScanCallback mScanCallback;

    /**
     * Null when no countdown exists, so cancelTimeoutTimer can be called at any time.
     */
    private CountDownTimer mTimeoutTimer;

    GatewayPhysicalConfig() {
    }

    void startScan(GatewayDevice gatewayDevice, GatewayScanCallback callback) {
        // Nothing starts without a gateway: no timer, and the stored callback and scanner keep
        // their old values.
        if (gatewayDevice == null) {
            return;
        }
        // The timer is armed before the scanner starts, so ticks are reported even if the scanner
        // never finds anything.
        startTimeoutTimer();
        this.mScanCallback = callback;
        this.mGatewayScanner = new GatewayScanner(gatewayDevice.getProduct_uuid(), 1);
        this.mGatewayScanner.startScan(new GatewayScanCallback() {
            @Override
            protected void onScanResult(List<GatewayScanDevice> deviceList) {
                if (deviceList == null || deviceList.isEmpty()) {
                    return;
                }
                // Rebuilt for each batch, so only devices from the current batch become
                // candidates.
                List<GatewayScanDevice> findList = new ArrayList<>();
                for (GatewayScanDevice device : deviceList) {
                    // getProductuuid() is dereferenced directly, so every scan result must carry
                    // it. A scan result may have no feed id.
                    if (device.getFeedid() != null && device.getFeedid().equals(gatewayDevice.getFeed_id())) {
                        gatewayDevice.setScanDevice(device);
                    }
                    // getSubDevice() must be non-null here. E.g. a batch with the gateway plus two
                    // devtype-2 devices of the wanted product yields a findList of size 2.
                    if (device.getDevtype() == 2 && device.getProductuuid().equals(gatewayDevice.getSubDevice().getProduct_uuid())) {
                        findList.add(device);
                    }
                }
                // setScanDevice persists on gatewayDevice, so once the gateway has been seen in
                // any batch, a later batch holding only candidates is enough; otherwise scanning
                // continues.
                if (gatewayDevice.getScanDevice() != null && !findList.isEmpty()) {
                    // Passing false stops the scanner but leaves the countdown running, so ticks
                    // and the final stop still happen while activation is pending.
                    stopScan(false);
                    getBatchActive(gatewayDevice, findList);
                }
            }
        });
    }

    /**
     * Devices without a feed id go straight into the result list. Those with one are sent together
     * in a single bind-status request, and each is added only when the server answers bind_status
     * 0; its feed id is also replaced by the server's when that value is non-empty and not "0".
     * The list is passed to mScanCallback directly, not through the handler, so mScanCallback must
     * already be set.
     */
    public void getDeviceBindState(List<GatewayScanDevice> deviceList) {
        List<GatewayScanDevice> findList = new ArrayList<>();
        JSONArray jsonArray = new JSONArray();
        List<String> macList = new ArrayList<>();
        for (GatewayScanDevice device : deviceList) {
            if (TextUtils.isEmpty(device.getFeedid())) {
                findList.add(device);
            } else {
                jsonArray.put(device.getFeedid());
            }
        }
        // No feed ids to query: report the feed-id-less devices at once and skip the request.
        if (jsonArray.length() <= 0) {
            mScanCallback.onScanResult(findList);
            return;
        }
        WiFiConfigManager.getBindStatus(jsonArray, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                if (HttpUtil.isSuccess(response)) {
                    try {
                        JSONArray infoArray = new JSONObject(response).optJSONArray("result");
                        for (GatewayScanDevice device : deviceList) {
                            JSONObject infoObject = null;
                            // A linear search per device, so n devices against m entries take up
                            // to n*m comparisons, and the first entry with a matching feed_id
                            // wins.
                            for (int i = 0; i < infoArray.length(); i++) {
                                JSONObject tempObject = infoArray.optJSONObject(i);
                                if (tempObject.optString("feed_id").equals(device.getFeedid())) {
                                    infoObject = tempObject;
                                    break;
                                }
                            }
                            if (infoObject != null) {
                                String feed_id = infoObject.optString("feed_id");
                                if (!TextUtils.isEmpty(feed_id) && !"0".equals(feed_id)) {
                                    device.setFeedid(feed_id);
                                }
                                // A missing bind_status reads as -1, so the device is not added;
                                // contains keeps a device from being listed twice.
                                int bindStatus = infoObject.optInt("bind_status", -1);
                                if (bindStatus == 0 && !findList.contains(device)) {
                                    findList.add(device);
                                }
                            }
                        }
                    } catch (Exception e) {
                        JLog.e(e);
                    }
                }
            }

            @Override
            public void onFailure(String throwable) {
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Reporting in onFinish rather than onSuccess delivers the list even when the
                // response is not a success or fails to parse, holding at least the feed-id-less
                // devices.
                mScanCallback.onScanResult(findList);
            }
        });
    }

    void stopScan() {
        stopScan(true);
    }

    /**
     * true (a caller's stop or the timer's end) also cancels the countdown; false, used once
     * candidates are found, stops only the scanner.
     */
    private void stopScan(boolean isReal) {
        if (isReal) {
            cancelTimeoutTimer();
        }
        if (mGatewayScanner != null) {
            mGatewayScanner.stopScan();
        }
    }

    void addSubDevice(GatewayDevice gatewayDevice, GatewayScanDevice scanDevice, GatewayBindCallback bindCallback) {
        if (gatewayDevice != null) {
            // This path sets protocol 1 on the sub-device, where the QR-code path sets 3.
            gatewayDevice.getSubDevice().setProtocol(1);
        }
        // The callback is set on the shared helper before activation, so this bind reports to the
        // callback passed here.
        gatewayActivate.setBindCallback(bindCallback);
        gatewayActivate.activeBindDevice(gatewayDevice, scanDevice);
    }

    private void startTimeoutTimer() {
        // Cancelling first means repeated startScan calls never leave two countdowns ticking.
        cancelTimeoutTimer();
        long timeout = getTimeoutPeriod();
        mTimeoutTimer = new CountDownTimer(timeout, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining time starts near 40000 and drops by about 1000 each tick.
                callbackTimerTick(timeout, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // A final tick with 0 left is sent so the caller sees the countdown reach zero
                // before the scan stops.
                callbackTimerTick(timeout, 0);
                // The full stop also cancels and nulls this finished timer.
                stopScan();
            }
        };

        mTimeoutTimer.start();
    }

    private void cancelTimeoutTimer() {
        if (mTimeoutTimer != null) {
            mTimeoutTimer.cancel();
            mTimeoutTimer = null;
        }
    }

    /**
     * Keeps only candidates whose parent MAC equals the gateway's scanned MAC and that either have
     * no feed id or have a feed id listed in the response's success_list. Both the gateway's scan
     * device and each candidate's parent MAC must be non-null.
     */
    private void getBatchActive(GatewayDevice gatewayDevice, List<GatewayScanDevice> findList) {
        gatewayActivate.getBatchActive(gatewayDevice, findList, new ResponseCallback() {

            @Override
            public void onSuccess(String response) {
                JLog.e(TAG, "getBatchActive onSuccess response = " + response);
                try {
                    JSONObject responseObject = new JSONObject(response);
                    String status = responseObject.optString("status");
                    // Only status "0" takes this branch; any other status is read as an error.
                    if ("0".equals(status)) {
                        JSONObject resultObject = responseObject.optJSONObject("result");
                        // success_list is JSON text parsed by Gson; if the key is absent, the
                        // empty string parses to null, and only feed-id-less candidates can pass.
                        String success_list = resultObject.optString("success_list");
                        Type type = new TypeToken<List<ActiveSucceed>>() {
                        }.getType();
                        List<ActiveSucceed> succeed_list = new Gson().fromJson(success_list, type);
                        List<GatewayScanDevice> successList = new ArrayList<>();
                        for (GatewayScanDevice device : findList) {
                            // E.g. a candidate with an empty feed id and a parent MAC equal to the
                            // gateway's is kept without consulting success_list, while one with
                            // feed id F needs an entry whose feed_id is F.
                            if (TextUtils.isEmpty(device.getFeedid()) && device.getParentmac().equals(gatewayDevice.getScanDevice().getMac())) {
                                successList.add(device);
                            } else {
                                if (succeed_list != null && !succeed_list.isEmpty()) {
                                    for (ActiveSucceed activeSucceed : succeed_list) {
                                        if (!TextUtils.isEmpty(activeSucceed.getFeed_id()) && activeSucceed.getFeed_id().equals(device.getFeedid())
                                                && device.getParentmac().equals(gatewayDevice.getScanDevice().getMac())) {
                                            successList.add(device);
                                        }
                                    }
                                }
                            }
                        }
                        // Nothing is posted when no candidate qualifies; the countdown from
                        // startScan keeps running until it stops the scan.
                        if (!successList.isEmpty()) {
                            callbackScanResult(successList);
                        }
                    } else {
                        String error = responseObject.optString("error");
                        // An empty error or the literal text "null" ends handling with no
                        // callback.
                        if (TextUtils.isEmpty(error) || error.equals("null")) {
                            return;
                        }
                        // The error field is itself JSON text; a missing errorCode reads as 0.
                        JSONObject errorObject = new JSONObject(error);
                        int errorCode = errorObject.optInt("errorCode");
                        String errorInfo = errorObject.optString("errorInfo");
                        callbackOnError(errorCode, errorInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String throwable) {
                // A failure is only logged; the caller hears nothing more until the countdown
                // ends.
                JLog.e(TAG, "getBatchActive onFailure response = " + throwable);
            }
        });
    }

    /**
     * Posting through the handler from GatewayConfig runs the callback on that handler's thread;
     * the event is dropped when either the handler or the callback is null.
     */
    private void callbackScanResult(List<GatewayScanDevice> successList) {
        if (mHandler != null && mScanCallback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mScanCallback.onScanResult(successList);
                }
            });
        }
    }

    private void callbackOnError(int errorCode, String errorInfo) {
        if (mHandler != null && mScanCallback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mScanCallback.onError(errorCode, errorInfo);
                }
            });
        }
    }

    private void callbackTimerTick(long timeout, long millisUntilFinished) {
        if (mHandler != null && mScanCallback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mScanCallback.onTimerTick(timeout, millisUntilFinished);
                }
            });
        }
    }

    private int getTimeoutPeriod() {
        return TIMEOUT_PERIOD;
    }
}
