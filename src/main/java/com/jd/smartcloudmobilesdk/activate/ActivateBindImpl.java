/*
 * Activates and binds devices found by WiFi scanning against the cloud, then writes the returned
 * activation data down to each device. Entry calls sort devices by feed id: those with none (empty
 * or "0") go straight to an activate-and-bind request, while those with one are first checked in a
 * single bind-status query, and any reported as unbound go down the activate path. A successful
 * activate response becomes an ActivateData payload that JDSmartConfig.cmdExec writes on a
 * background thread, with up to five attempts; if every attempt fails, the cloud binding is
 * removed again. The in-progress MAC list, the retry counter and the stored callback are instance
 * state shared by all calls, and every outcome reaches that callback through the main-looper
 * handler.
 */
package com.jd.smartcloudmobilesdk.activate;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jd.smartcloudmobilesdk.adapter.JDSmartConfig;
import com.jd.smartcloudmobilesdk.business.BusinessManager;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiScanDevice;
import com.jd.smartcloudmobilesdk.init.JDSmartSDK;
import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;
import com.jd.smartcloudmobilesdk.net.URLConstant;
import com.jd.smartcloudmobilesdk.utils.CommonUtil;
import com.jd.smartcloudmobilesdk.utils.JLog;
import com.jd.smartcloudmobilesdk.utils.Md5Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description :  设备激活和绑定的实现类 <br>
 */
class ActivateBindImpl {
    /**
     * Log tag. The fields below hold state shared across calls: retryIndex counts write attempts
     * across background threads and is reset to 0 after each write loop. mBindingList holds the
     * MACs whose request or device write is in progress, so another call for the same MAC is
     * ignored.
     */
    private static final String TAG = "ActivateBindImpl";
    //写入重试的次数。
    private static final int RETRY_COUNT = 5;
    //当前重试的次数。
    private int retryIndex;
    //保存正在绑定中的mac地址
    private Vector<String> mBindingList = new Vector<>();
    /**
     * Receives all results. Each non-empty list entry call replaces it, so every device still
     * pending in this instance reports to the most recently supplied callback.
     */
    private BindCallback mBindCallback;
    /**
     * Handler on the main looper; every callback is posted through it, so BindCallback methods run
     * on the main thread even when the result comes from the write thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());


    /**
     * 入口函数。
     * 设备激活和绑定，一个设备一个的方式。
     */
    void activateBindDevice(final WiFiScanDevice scanDevice, final BindCallback bindCallback) {
        // A null device is ignored. Otherwise it is wrapped in a one-element list and routed with
        // isForce false, so an existing feed id is kept and leads to a bind-status query.
        if(scanDevice != null){
            List<WiFiScanDevice> wiFiScanDeviceList = new ArrayList<>();
            wiFiScanDeviceList.add(scanDevice);
            activateBindDevice(false,wiFiScanDeviceList,bindCallback);
        }
    }

    /**
     * 入口函数。
     * 设备激活和绑定。
     * @param isForce 是否需要强制取消上次配网的feedid
     * @param scanDeviceList 需要处理激活和绑定的设备列表
     * @param bindCallback 绑定接口回调
     */
    void activateBindDevice(boolean isForce, List<WiFiScanDevice> scanDeviceList, final BindCallback bindCallback) {
        // A null or empty list does nothing and keeps the previous callback.
        if (scanDeviceList != null && !scanDeviceList.isEmpty()) {
            mBindCallback = bindCallback;
            List<WiFiScanDevice> noFeedId = new ArrayList<>();
            List<WiFiScanDevice> hadFeedId = new ArrayList<>();
            // Walks a copy of the list, but the device objects are shared, so setFeedid below
            // changes the caller's devices.
            List<WiFiScanDevice> temp = new ArrayList<>(scanDeviceList);
            for(WiFiScanDevice scanDevice: temp){
                // With isForce every device loses its feed id and therefore takes the
                // activate-and-bind path.
                if(isForce){
                    scanDevice.setFeedid("");
                }
                // Both an empty feed id and "0" mean the device has not been activated yet.
                if (TextUtils.isEmpty(scanDevice.getFeedid()) || "0".equals(scanDevice.getFeedid())) {
                    noFeedId.add(scanDevice);
                } else {
                    hadFeedId.add(scanDevice);
                }
            }
            // Each device without a feed id gets its own activate-and-bind request.
            if (!noFeedId.isEmpty()) {
                JLog.e(TAG,"处理无feed_id的设备 - 新设备");
                for (WiFiScanDevice scanDevice : noFeedId) {
                    activateBindDevice(scanDevice);
                }
            }
            // All devices with a feed id share one bind-status query.
            if (!hadFeedId.isEmpty()) {
                JLog.e(TAG,"处理有feed_id的设备 - 已激活设备");
                queryBindStatus(hadFeedId);
            }
        }
    }

    /**
     * 设备激活绑定，一个设备一个设备处理。
     */
    private void activateBindDevice(final WiFiScanDevice scanDevice) {
        if (scanDevice == null) {
            return;
        }
        JLog.e(TAG, "activateBindDevice device =  " + scanDevice.toString());
        // A MAC that is already being activated or written is skipped without any callback.
        if (mBindingList.contains(scanDevice.getMac())) {
            return;
        }
        // An empty feed id becomes "0" so that Long.parseLong below gets a number. A non-numeric
        // feed id throws, is caught below, and leaves data without a json field.
        if (TextUtils.isEmpty(scanDevice.getFeedid())) {
            scanDevice.setFeedid("0");
        }
        JSONObject data = new JSONObject();
        try {
            JSONObject json = new JSONObject();
            json.put("version", "2.0");
            json.put("sdk_version", scanDevice.getJoySdkVersion());
            json.put("product_uuid", scanDevice.getProductuuid());
            // The MAC with punctuation removed by stringFilter, e.g. "AA:BB:CC" becomes "AABBCC".
            json.put("device_id", stringFilter(scanDevice.getMac()));
            json.put("feed_id", Long.parseLong(scanDevice.getFeedid()));
            json.put("house_id", BusinessManager.getCurrentHouseId(JDSmartSDK.getInstance().getContext()));
            // The serial number is sent only when present, as a JSON string under device_add_info.
            if (!TextUtils.isEmpty(scanDevice.getDevSn())) {
                JSONObject deviceAddInfo = new JSONObject();
                try {
                    deviceAddInfo.put("sn", scanDevice.getDevSn());
                } catch (JSONException e) {
                    JLog.e(e);
                }
                json.put("device_add_info", deviceAddInfo.toString());
            }
            json.put("is_iot_alpha",scanDevice.isIotAlpha());

            if(scanDevice.getD_idt() != null){
                json.put("d_idt", scanDevice.getD_idt().toJSONObject());
            }
            // The request object travels as a string inside the json field of the posted body.
            data.put("json", json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetManager.post(URLConstant.URL_ACTIVE_AND_BIND, data.toString(), new ResponseCallback() {

            @Override
            public void onStart() {
                super.onStart();
                // The MAC is marked busy once the request starts. The paths below release it, and
                // after a successful activation the write thread releases it once writing ends.
                mBindingList.add(scanDevice.getMac());
            }

            @Override
            public void onSuccess(String response) {
                JLog.e(TAG, "activateDevice onSuccess response =  " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status "0" means the device was activated and bound in the cloud; the result
                    // is parsed into ActiveBindResult and written to the device. Any other status
                    // releases the MAC and passes the raw response to onError.
                    if ("0".equals(jsonObject.optString("status"))) {
                        String result = jsonObject.getString("result");
                        ActiveBindResult activeBindResult = new Gson().fromJson(result, ActiveBindResult.class);
                        JLog.e(TAG, " activeBindResult = " + activeBindResult.toString());
                        write2Device(scanDevice, activeBindResult);
                    } else {
                        mBindingList.remove(scanDevice.getMac());
                        bindCallbackError(scanDevice, response);
                    }
                } catch (JSONException e) {
                    // If the response cannot be parsed, the MAC is released and no callback is
                    // sent.
                    e.printStackTrace();
                    mBindingList.remove(scanDevice.getMac());
                }
            }

            @Override
            public void onFailure(String response) {
                JLog.e(TAG, "activateDevice onFailure response =  " + response);
                // A transport failure releases the MAC and reports the raw response through
                // onFailure.
                mBindingList.remove(scanDevice.getMac());
                bindCallbackFailure(scanDevice, response);
            }
        });
    }

    /**
     * 写入到子设备。调用底层方法。
     */
    private void write2Device(final WiFiScanDevice wiFiScanDevice, final ActiveBindResult activeBindResult) {
        if (wiFiScanDevice == null || activeBindResult == null) {
            return;
        }
        final ActivateData activateData = new ActivateData();
        // The payload always carries lancon 1.
        activateData.setLancon(1);
        activateData.setMac(wiFiScanDevice.getMac());
        ActiveResult activeResult = activeBindResult.getActivate();
        if(activeResult != null) {
            activateData.setFeedid(activeResult.getFeed_id());
            activateData.setAccesskey(activeResult.getAccess_key());
            // localkey is computed here as the MD5 of the access key, not taken from the response.
            activateData.setLocalkey(Md5Util.md5(activeResult.getAccess_key()));
            activateData.setServer(activeResult.getServer_ip());
            activateData.setTcpaes(activeResult.getAes_server_ip());
            // Server lists are copied only when present, and because Gson skips null fields by
            // default, missing lists are left out of the payload.
            if (activeResult.getJoylink_server() != null) {
                activateData.setJoylink_server(activeResult.getJoylink_server());
            }
            ServersInfo serversInfo = activeResult.getServers_info();
            if(serversInfo != null && serversInfo.getJavs_server() != null){
                activateData.setJavs_server(serversInfo.getJavs_server());
            }
            if(serversInfo != null && serversInfo.getOpengw_server() != null){
                activateData.setOpengw_server((serversInfo.getOpengw_server()));
            }
            if(serversInfo != null && serversInfo.getRouter_server() != null){
                activateData.setRouter_server((serversInfo.getRouter_server()));
            }
        }

        AuthModel authModel = activeBindResult.getAuth();
        // expire_in is set whenever auth exists; each token string is copied only when it is
        // non-empty.
        if(authModel != null) {
        	activateData.setExpire_in(authModel.getExpire_in());
			if(!TextUtils.isEmpty(authModel.getAccess_token())){
				activateData.setAccess_token(activeBindResult.getAuth().getAccess_token());
			}
			if(!TextUtils.isEmpty(authModel.getRefresh_token())) {
          	  	activateData.setRefresh_token(authModel.getRefresh_token());
			}
			if(!TextUtils.isEmpty(authModel.getToken_type())) {
          	  	activateData.setToken_type(authModel.getToken_type());
			}
        }       
        
        // Serialised with Gson and parsed again so that c_idt can be added as a nested object. If
        // this fails, datasJson stays null and the command's data becomes the literal null.
        JSONObject datasJson = null;
        try {
            datasJson = new JSONObject(new Gson().toJson(activateData));
            
            if(activeResult != null && activeResult.getC_idt() != null) {
	            datasJson.put("c_idt", activeResult.getC_idt().toJSONObject());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Command 3 combines the device's original JSON with the activation data, e.g.
        // {"cmd":3,"device":{...},"data":{...}}.
        final String exeString = String.format("{\"cmd\":3,\"device\":%s,\"data\":%s}", wiFiScanDevice.getOriginal(), datasJson);
        JLog.e("activate device write2Device exeString = ", exeString);
        // The write loop runs on a new thread, so the repeated cmdExec calls stay off the calling
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String resultCode = "-1";
                String msg = "";
                try {
                    // Loops until the device returns code "0" or retryIndex reaches 5; e.g. codes
                    // -1, -1, 0 stop after the third attempt. A result that is not JSON throws and
                    // ends the loop at once.
                    while (!"0".equals(resultCode) && retryIndex < RETRY_COUNT) { //写入不成功。重试...
                        retryIndex++;
                        String result = JDSmartConfig.getInstance().cmdExec(exeString);
                        JLog.e(TAG, "write2Device 次数 = " + retryIndex + " result = " + result);
                        JSONObject resultJSONObject = new JSONObject(result);
                        resultCode = resultJSONObject.optString("code");
                        msg = resultJSONObject.optString("msg");
                    }
                    // Resets the shared counter for the next write.
                    retryIndex = 0;
                    if ("0".equals(resultCode)) {
                        JLog.e(TAG, "activate device 尝试了" + retryIndex + "次 写入成功");
                        // Success is posted to the main looper, and bindCallbackSuccess posts once
                        // more. A bind status of 1 marks the device as bound.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                BindResult bindResult = new BindResult();
                                bindResult.setBindStatus(1);
                                if (activeBindResult.getBind()!= null) {
                                    bindResult.setDeviceName(activeBindResult.getBind().getDevice_name());
                                }
                                if (activeBindResult.getActivate() != null) {
                                    bindResult.setFeedId(activeBindResult.getActivate().getFeed_id());
                                }
                                bindResult.setDeviceMac(wiFiScanDevice.getMac());
                                bindCallbackSuccess(wiFiScanDevice, bindResult);
                            }
                        });
                    } else {
                        // When no attempt succeeded, the cloud binding for the returned feed id is
                        // removed, and the device's last code and message are reported as error
                        // JSON built by getError.
                        unbindDevice(activeBindResult.getActivate().getFeed_id(), wiFiScanDevice.isIotAlpha());
                        bindCallbackError(wiFiScanDevice, getError(Integer.parseInt(resultCode), msg));
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    bindCallbackError(wiFiScanDevice, getError(-1, msg));
                } finally {
                    // Releases the MAC whatever the outcome, so the device can be tried again.
                    mBindingList.remove(wiFiScanDevice.getMac());
                }
            }
        }).start();
    }

    /**
     * 如果是有feed_id的设备就走到这里，查询设备状态。
     */
    private void queryBindStatus(final List<WiFiScanDevice> deviceList) {
        if (deviceList == null || deviceList.isEmpty()) {
            return;
        }
        // All feed ids go into one array. product_uuid is taken from the first device with a
        // non-empty one, so the query carries one uuid for the whole list.
        JSONArray jsonArray = new JSONArray();
        WiFiScanDevice scanDevice;
        String productUuid = "";
        for (int i = 0; i < deviceList.size(); i++) {
            scanDevice = deviceList.get(i);
            jsonArray.put(scanDevice.getFeedid());
            if (TextUtils.isEmpty(productUuid)) {
                productUuid = scanDevice.getProductuuid();
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("feed_id", jsonArray);
        params.put("product_uuid", productUuid);
        NetManager.post(URLConstant.URL_GET_BIND_STATUS, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                JLog.e(TAG, "getBindStatus onSuccess response = " + response);
                if (CommonUtil.isSuccess(response)) {
                    try {
                        JSONArray result = new JSONObject(response).optJSONArray("result");
                        // Each device is matched to the result entry with the same feed_id string.
                        for (int i = 0; i < deviceList.size(); i++) {
                            WiFiScanDevice scanDevice = deviceList.get(i);
                            JSONObject item = null;
                            for (int j = 0; j < result.length(); j++) {
                                JSONObject jsonObject = result.optJSONObject(j);
                                if (scanDevice.getFeedid().equals(jsonObject.optString("feed_id"))) {
                                    item = jsonObject;
                                    break;
                                }
                            }
                            if (item != null) { //响应数据的时候
                                BindResult bindResult = new BindResult();
                                // bind_status defaults to -1 when missing. A value of 0 or -1
                                // counts as unbound and sends the device to activate-and-bind with
                                // its existing feed id; any other value, e.g. 2, is reported as
                                // success with the returned name and feed id.
                                bindResult.setBindStatus(item.optInt("bind_status", -1));
                                String feed_id = item.optString("feed_id");
                                if (!TextUtils.isEmpty(feed_id)) {
                                    bindResult.setFeedId(feed_id);
                                }
                                String device_name = item.optString("device_name");
                                if (!TextUtils.isEmpty(device_name)) {
                                    bindResult.setDeviceName(device_name);
                                }
                                bindResult.setDeviceMac(scanDevice.getMac());
                                int status = bindResult.getBindStatus();
                                if (0 == status || -1 == status) {//没有绑定
                                    activateBindDevice(scanDevice);
                                } else { //已绑定
                                    bindCallbackSuccess(scanDevice, bindResult);
                                }
                            } else {
                                // When a device has no matching entry, every device in the list is
                                // reported as failed with the whole response.
                                for (WiFiScanDevice scanDevice1 : deviceList) {
                                    bindCallbackFailure(scanDevice1, response);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A response that CommonUtil rejects is reported as an error for every device
                    // in the list.
                    for (WiFiScanDevice scanDevice : deviceList) {
                        bindCallbackError(scanDevice, response);
                    }
                }
            }

            @Override
            public void onFailure(String response) {
                JLog.e(TAG, "getBindStatus onFailure response = " + response);
                for (WiFiScanDevice scanDevice : deviceList) {
                    bindCallbackFailure(scanDevice, response);
                }
            }
        });
    }

    /**
     * 绑定成功之后的回调
     */
    private void bindCallbackSuccess(final WiFiScanDevice scanDevice, final BindResult bindResult) {
        // Dropped when no BindCallback has been set. The same check applies to the error and
        // failure forms.
        if (mHandler != null && mBindCallback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mBindCallback.onSuccess(scanDevice, bindResult);
                }
            });
        }
    }

    /**
     * 绑定错误回调。
     */
    private void bindCallbackError(final WiFiScanDevice scanDevice, final String response) {
        if (mHandler != null && mBindCallback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mBindCallback.onError(scanDevice, response);
                }
            });
        }
    }

    /**
     * 构造错误信息JSON。
     */
    private String getError(int code, String message) {
        // Builds an error in the status/error shape, e.g. getError(3, "timeout") gives {"status":
        // 3,"error": {"errorCode": 3,"errorInfo":"timeout"}}.
        return String.format(Locale.getDefault(), "{\"status\": %d,"
                + "\"error\": {\"errorCode\": %d,"
                + "\"errorInfo\":\"%s\"}}", code, code, message);
    }

    /**
     * 请求错误的时候，回调函数。
     */
    private void bindCallbackFailure(final WiFiScanDevice scanDevice, final String response) {
        if (mHandler != null && mBindCallback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mBindCallback.onFailure(scanDevice, response);
                }
            });
        }
    }

    /**
     * Removes every character in the class, both ASCII and full-width punctuation, then trims
     * whitespace; a null string throws.
     */
    private String stringFilter(String str) {
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /***
     * 绑定失败取消绑定
     *
     * @param feedID:绑定失败的设备feedId
     */
    private void unbindDevice(String feedID, String is_iot_alpha) {
        // The body mirrors the activate request: version 2.0 and an empty device_name, carried as
        // a string under json.
        JSONObject json = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("version", "2.0");
            jsonParam.put("device_name", "");
            jsonParam.put("feed_id", feedID);
            jsonParam.put("is_iot_alpha",is_iot_alpha);
            json.put("json", jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        JLog.e(TAG,"设备绑定请求数据："+json.toString());
        // The outcome is only logged; write2Device reports its error without waiting for this
        // request.
        NetManager.post(URLConstant.URL_REMOVEBIND_AND_AUTH, json.toString(),
                new ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                        JLog.e(TAG, "removeBindAndAuth onSuccess response + " + response);
                    }

                    @Override
                    public void onFailure(String response) {
                        JLog.e(TAG, "removeBindAndAuth onFailure response + " + response);
                    }
                });
    }


    /**
     * Posts deviceId and productId as a plain JSON body and hands the response straight to the
     * caller's callback; a JSONException is only logged.
     */
    static void checkJAVSStatus(final String productId, final String deviceId, final ResponseCallback responseCallback){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("productId", productId);
        }catch (JSONException e){
            JLog.e(e);
        }
        NetManager.post(URLConstant.URL_CHECK_JAVS, jsonObject.toString(), responseCallback);
    }
}
