/*
 * Records the steps of one WiFi configuration run and uploads them as a single batch. One
 * process-wide instance from getInstance is given a WiFiConfigParam through init. logReport then
 * builds one map per step tagged A1 to A4 and caches it, and when an A4 record arrives it sends
 * the whole cache to the log endpoint and clears it. addExtraData gathers strings that are
 * appended to the A4 payload at upload time. Nothing is recorded unless params are set and their
 * activate type equals 1.
 */
package com.jd.smartcloudmobilesdk.confignet;

import android.os.Build;
import android.text.TextUtils;

import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiConfigParam;
import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;
import com.jd.smartcloudmobilesdk.net.URLConstant;
import com.jd.smartcloudmobilesdk.utils.JLog;
import com.jd.smartcloudmobilesdk.utils.Md5Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WiFi配网日志上报记录类
 */

public class LogReport {

    private static final String TAG = "LogReport";
    private static LogReport instance;
    private WiFiConfigParam params;
    /**
     * Step maps are kept in arrival order. Both lists are created on first add and set back to
     * null by clearCache.
     */
    private List<Map<String, String>> cacheList;
    private List<String> extraDataList;

    private LogReport() {
    }

    public static LogReport getInstance() {
        if (instance == null) {
            synchronized (LogReport.class) {
                if (instance == null) {
                    instance = new LogReport();
                }
            }
        }
        return instance;
    }

    public void init(WiFiConfigParam params) {
        this.params = params;
    }

    public void release() {
        // A cache holding an A4 record is sent before release. Any other leftover records and
        // extra data are discarded.
        if (checkTagId("A4")) {
            uploadCache();
        } else {
            clearCache();
        }
        this.params = null;
        // Clearing the static reference makes the next getInstance build a new, uninitialised
        // object, so init must be called again before anything is logged.
        instance = null;
    }

    public synchronized void logReport(String tagId, String result, String feedId) {
        if (!isDeviceActivate()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("tagId", tagId);
        map.put("result", result);
        map.put("feedId", feedId);
        map.put("token", getToken());
        map.put("uuid", getProductUUID());
        map.put("time", getTime());
        map.put("payload", getPayload(tagId, result));
        // A1 clears any records left from an earlier run, so each run's batch begins at its A1.
        if ("A1".equals(tagId)) {
            clearCache();
            map.put("bindType", getBindType());
        } else if ("A3".equals(tagId)) {
            map.put("s", getWifiSsid());
            map.put("p", "");
        } else if ("A4".equals(tagId)) {
            // An A4 arriving with nothing cached is dropped. If no A3 was recorded, a failed A3 is
            // inserted first by calling logReport again with result "0", which gives the payload
            // "write ssid fail". The lock is reentrant, so this nested call does not block, and
            // the batch becomes, for example, A1, A2, A3 fail, A4.
            if (cacheList == null || cacheList.isEmpty()) {
                return;
            }
            if (!checkTagId("A3")) {
                logReport("A3", "0", "");
            }
        }
        addCache(map);
        // The A4 map is cached before uploading so that it goes out in the same batch.
        if ("A4".equals(tagId)) {
            uploadCache();
        }
    }

    public synchronized void addExtraData(String extraData) {
        if (!isDeviceActivate()) {
            return;
        }
        if (extraDataList == null) {
            extraDataList = new ArrayList<>();
        }
        // Extra strings are only attached to A4 entries at upload, and clearCache drops them along
        // with the records.
        extraDataList.add(extraData);
    }

    private synchronized void addCache(Map<String, String> data) {
        if (cacheList == null) {
            cacheList = new ArrayList<>();
        }
        cacheList.add(data);
    }

    private synchronized void clearCache() {
        if (cacheList != null) {
            cacheList.clear();
            cacheList = null;
        }
        if (extraDataList != null) {
            extraDataList.clear();
            extraDataList = null;
        }
    }

    private synchronized boolean checkTagId(String tagId) {
        if (cacheList == null || TextUtils.isEmpty(tagId)) {
            return false;
        }
        for (Map<String, String> map : cacheList) {
            if (tagId.equals(map.get("tagId"))) {
                return true;
            }
        }
        return false;
    }

    private synchronized void uploadCache() {
        if (cacheList == null || cacheList.isEmpty()) {
            return;
        }
        JSONObject requestData = new JSONObject();
        try {
            JSONArray logBodyArray = new JSONArray();
            for (Map<String, String> map : cacheList) {
                // The list's toString is appended to the payload, so "get feedId success" with
                // extras x and y becomes "get feedId success[x, y]".
                if ("A4".equals(map.get("tagId"))) {
                    updatePayloadExtraData(map);
                }
                logBodyArray.put(getLogBody(map));
            }
            requestData.put("log_body", logBodyArray);
            requestData.put("biz_id", "softAp_conf_log");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The cache is cleared before the asynchronous post, so records logged while the request
        // is in flight start a new batch. A failed upload is not retried; the callbacks only log
        // the reply.
        clearCache();
        NetManager.post(URLConstant.URL_LOG_REPORT, requestData.toString(), new ResponseCallback() {
            @Override
            public void onSuccess(String responseString) {
                JLog.e(TAG, "onResponse  response " + responseString);
            }

            @Override
            public void onFailure(String responseString) {
                JLog.e(TAG, "onResponse  responseString " + responseString);
            }
        });
    }

    private void updatePayloadExtraData(Map<String, String> map) {
        if (extraDataList != null) {
            map.put("payload", map.get("payload") + extraDataList.toString());
        }
    }

    private JSONObject getLogBody(Map<String, String> map) {
        // The body copies every map entry, then adds a fixed duration "0" plus the OS type, brand,
        // model and release version from Build.
        JSONObject logBody = new JSONObject(map);
        try {
            logBody.put("duration", "0");
            logBody.put("sysType", "android");
            logBody.put("sysBrand", Build.BRAND);
            logBody.put("sysModel", Build.MODEL);
            logBody.put("sysVersion", Build.VERSION.RELEASE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return logBody;
    }

    private String getPayload(String tagId, String result) {
        // Only result "1" counts as success. Any other value, including null, selects the fail
        // text, and unknown tags get an empty payload.
        boolean success = "1".equals(result);
        if ("A1".equals(tagId)) {
            return (success ? "get token success" : "get token fail");
        } else if ("A2".equals(tagId)) {
            return (success ? "connect ap success" : "connect ap fail");
        } else if ("A3".equals(tagId)) {
            return (success ? "write ssid success" : "write ssid fail");
        } else if ("A4".equals(tagId)) {
            return (success ? "get feedId success" : "get feedId fail");
        }
        return "";
    }

    private String getTime() {
        // A fresh formatter is made on each call, and the time is written in the device's default
        // time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return simpleDateFormat.format(new Date());
    }

    private boolean isDeviceActivate() {
        return params != null && params.getDeviceActivateType() == 1;
    }

    /**
     * Token信息
     */
    private String getToken() {
        if (params != null) {
            return params.getToken();
        }
        return "";
    }

    /**
     * 产品ID
     */
    private String getProductUUID() {
        if (params != null) {
            return params.getProductUuid();
        }
        return "";
    }

    /**
     * SSID MD5加密后截取
     */
    private String getWifiSsid() {
        if (params == null || TextUtils.isEmpty(params.getWifiSSID())) {
            return "";
        }
        // The SSID is not sent as is: only the first 16 characters of Md5Util.md5's output are
        // kept. A missing or empty SSID gives "".
        return Md5Util.md5(params.getWifiSSID()).substring(0, 16);
    }

    /**
     * Password MD5加密后截取
     */
    private String getWifiPassword() {
        if (params == null || TextUtils.isEmpty(params.getWifiPwd())) {
            return "";
        }
        return Md5Util.md5(params.getWifiPwd()).substring(0, 16);
    }

    /**
     * 绑定类型
     */
    private String getBindType() {
        // The bind type is sent as its decimal string form, or "" when no params are set.
        return params != null ? params.getBindType() + "" : "";
    }
}
