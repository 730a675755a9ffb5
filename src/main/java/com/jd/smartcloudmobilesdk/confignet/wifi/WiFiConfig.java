/*
 * Abstract base for Wi-Fi provisioning flows that keeps the shared parameters and callback and
 * gives subclasses helper methods. The getters read from configParam and return an empty string
 * when it is null. Device scanning is handed to a WiFiScanManager created on first use. The
 * callback methods post each event to the main-thread handler, and stopWiFiConfig removes anything
 * still queued there.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jd.smartcloudmobilesdk.confignet.LogReport;
import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;
import com.jd.smartcloudmobilesdk.net.URLConstant;
import com.jd.smartcloudmobilesdk.utils.JLog;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Wi-Fi配网基类
 */
public abstract class WiFiConfig {
    protected final String TAG = getClass().getSimpleName();

    /**
     * Volatile, so a completion flag written on one thread is seen at once by the others.
     */
    volatile boolean isConfigComplete;

    WiFiConfigParam configParam;
    private WiFiConfigCallback configCallback;

    Handler handler = new Handler(Looper.getMainLooper());

    void setWiFiConfigParam(WiFiConfigParam configParam) {
        this.configParam = configParam;
        JLog.e(TAG, configParam != null ? configParam.toString() : "WiFiConfigParam is null");
    }

    void setWiFiConfigCallback(WiFiConfigCallback configCallback) {
        this.configCallback = configCallback;
    }

    protected void startWiFiConfig() {
        JLog.o("startWiFiConfig  productUuid：" + getProductUuid());
    }

    protected void stopWiFiConfig() {
        JLog.o("stopWiFiConfig  productUuid：" + getProductUuid());
        if (handler != null) {
            // Removing every pending message also drops callback events that were posted but not
            // yet delivered, so none reach the listener after stop.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private WiFiScanManager wiFiScanManager;

    void startDeviceScan() {
        JLog.e(TAG, "startDeviceScan()");
        if (wiFiScanManager == null) {
            wiFiScanManager = new WiFiScanManager();
        }
        wiFiScanManager.setIsIotAlpha(configParam.isIotAlpha());
        // The challenge value is used as the scan's random code, and the config callback is also
        // passed in as the scan listener.
        wiFiScanManager.startScan(getProductUuid(), getChallengeC2d(), configCallback);
    }

    void stopDeviceScan() {
        JLog.e(TAG, "stopDeviceScan()");
        if (wiFiScanManager != null) {
            wiFiScanManager.stopScan();
        }
    }

    boolean isDeviceActivate() {
        return configParam != null && configParam.getDeviceActivateType() == 1;
    }

    String getUrl() {
        return configParam != null ? configParam.getUrl() : "";
    }

    String getToken() {
        return configParam != null ? configParam.getToken() : "";
    }

    String getSoftApName() {
        return configParam != null ? configParam.getSoftApName() : "";
    }

    String getProductUuid() {
        return configParam != null ? configParam.getProductUuid() : "";
    }

    private String getChallengeC2d() {
        return configParam != null ? configParam.getChallengeC2d() : "";
    }

    String getError(int error, String errorMessage) {
        // The code fills both status and errorCode. For example, getError(5, "timeout") gives
        // {"status": 5,"error": {"errorCode": 5,"errorInfo":"timeout"}}.
        return String.format(Locale.getDefault(), "{\"status\": %d,\"error\": {\"errorCode\": %d,\"errorInfo\":\"%s\"}}", error, error, errorMessage);
    }

    void getDeviceByToken(String token, ResponseCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetManager.post(URLConstant.URL_GET_DEVICE_BY_TOKEN, object.toString(), callback);
    }

    void logReport(String eventId, String action, String msg) {
        LogReport.getInstance().logReport(eventId, action, msg);
    }

    void callbackConnectAp(final boolean result, String msg) {
        if (TextUtils.isEmpty(msg)) {
            // An empty message is replaced by a name built from JYAP, eight asterisks, the product
            // uuid and eight more asterisks.
            msg = String.format("JYAP********%s********", getProductUuid());
        }
        final String finalMsg = msg;
        // Events are posted to the main looper, so listener code runs on the main thread. With no
        // callback set, the event is dropped.
        if (handler != null && configCallback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    configCallback.onConnectAp(result, finalMsg);
                }
            });
        }
    }

    void callbackConfigBind(final String uuid, final String devuuid, final int code) {
        if (handler != null && configCallback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    configCallback.onConfigBind(uuid, devuuid, code);
                }
            });
        }
    }

    void callbackConfigFailed(final String msg) {
        if (handler != null && configCallback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    configCallback.onConfigFailed(msg);
                }
            });
        }
    }
}
