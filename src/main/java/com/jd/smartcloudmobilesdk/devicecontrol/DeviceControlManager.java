/*
 * Serves as the device detail page's entry point, owning one CommonDeviceInfo for data and control
 * and a WebViewJavascriptBridge that links the page's WebView to a DeviceControlWVJBHandler.
 * Callers first load a Result with getDeviceInfo; initH5Data and checkLanStatus do nothing until
 * that Result exists. handlerReceiver pushes broadcast device messages into the page, pause stops
 * the LAN status search, and destroy asks DeviceService to unsubscribe the feed. The static
 * methods post one-off cloud requests that use no instance state.
 */
package com.jd.smartcloudmobilesdk.devicecontrol;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.jd.smartcloudmobilesdk.business.BusinessManager;
import com.jd.smartcloudmobilesdk.devicecontrol.model.Result;
import com.jd.smartcloudmobilesdk.init.JDSmartSDK;
import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;
import com.jd.smartcloudmobilesdk.net.URLConstant;
import com.jd.smartcloudmobilesdk.utils.JLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备详情页业务层
 */
public class DeviceControlManager {

    private WebViewJavascriptBridge bridge;
    private CommonDeviceInfo commonDeviceInfo;
    private DeviceControlWVJBHandler bridgeHandler;
    private Activity mContext;

    private String currentHouseId = "";


    public DeviceControlManager(Activity activity, String tag) {
        mContext = activity;
        // The tag becomes part of every cache key derived in CommonDeviceInfo.
        commonDeviceInfo = new CommonDeviceInfo(activity, tag);
        bridge = new WebViewJavascriptBridge(mContext);
        bridgeHandler = new DeviceControlWVJBHandler();
    }

    /**
     * 获取设备信息
     *
     * @param feed_id
     */
    public void getDeviceInfo(String feed_id, OnDeviceDataLoadListener listener) {
        commonDeviceInfo.loadDeviceData(feed_id, listener);
    }

    /**
     * @param feed_id
     * @param needCache 是否先加载缓存
     */
    public void getDeviceInfo(String feed_id, boolean needCache, OnDeviceDataLoadListener listener) {
        commonDeviceInfo.loadDeviceData(feed_id, needCache, listener);
    }
    public boolean isHasApplyCache() {
        return commonDeviceInfo.isHasApplyCache();
    }

    /**
     * 初始化H5数据
     *
     * @param webView
     */
    public void initH5Data(WebView webView,OnDeviceControlListener l) {
        // Skipped silently when the activity is finishing or the loaded Result has no H5 URL, so
        // calling it before getDeviceInfo has delivered data does nothing. The handler gets its
        // data before the bridge loads the URL.
        if (!mContext.isFinishing() && commonDeviceInfo.getResult() != null
                && commonDeviceInfo.getResult().getH5() != null
                && !TextUtils.isEmpty(commonDeviceInfo.getResult().getH5().getUrl())) {
            bridgeHandler.initData(commonDeviceInfo,l);
            bridge.initData(commonDeviceInfo.getResult().getH5().getUrl(), webView, bridgeHandler);
        }
    }

    public void handlerReceiver(Intent intent) {
        String action = intent.getAction();
        // Messages for other feeds are dropped. For this feed, data.result.status becomes both the
        // device status and the WAN net status that getOnlineStatus reads.
        if (action.equals("message_ACTION")) {
            String message = intent.getStringExtra("snapshot");
            try {
                JSONObject jsonObject = new JSONObject(message);
                JSONObject body = jsonObject.optJSONObject("body");
                if (!body.optString("feed_id").equals(commonDeviceInfo.getFeed_id())) {
                    return;
                }

                JSONObject data= body.optJSONObject("data");
                if (data != null){
                    JSONObject resultObject = data.optJSONObject("result");
                    if (resultObject != null && commonDeviceInfo.getResult().getDevice() != null){
                        commonDeviceInfo.getResult().getDevice().setStatus(resultObject.optString("status"));
                        commonDeviceInfo.setNetStatus(commonDeviceInfo.getResult().getDevice().getStatus());
                    }
                }

            } catch (Exception e) {
                // A parse failure is only logged and does not stop delivery; the message still
                // goes to the page below.
                JLog.e(e);
            }
            if (!TextUtils.isEmpty(message)) {
                try {
                    // The page gets the message twice: as the argument of its onReceive function
                    // and through the bridge's onDeviceStateChange handler. A message that is not
                    // a JSON object gets only the bridge call, because toScriptLiteral returns
                    // null.
                    String literal = toScriptLiteral(message);
                    if (literal != null) {
                        bridge.mWebView.loadUrl("javascript:onReceive(" + literal + ");");
                    }
                } catch (Exception e) {
                    JLog.e(e);
                }

                bridge.callHandler("onDeviceStateChange", message);
            }

        }
        else if(action.equals("init_msg")){
            // Subscription snapshots pass the same feed check but update no state and reach the
            // page only through onReceive.
            String message = intent.getStringExtra("sub_snapshot");
            try {
                JSONObject jsonObject = new JSONObject(message);
                JSONObject body = jsonObject.optJSONObject("body");
                if (!body.optString("feed_id").equals(commonDeviceInfo.getFeed_id())) {
                    return;
                }
            } catch (Exception e) {
                JLog.e(e);
            }
            if (!TextUtils.isEmpty(message)) {
                try {
                    String literal = toScriptLiteral(message);
                    if (literal != null) {
                        bridge.mWebView.loadUrl("javascript:onReceive(" + literal + ");");
                    }
                } catch (Exception e) {
                    JLog.e(e);
                }

            }
        }
    }

    /**
     * Reserializes the message so that only a valid JSON object is placed into script. % is
     * escaped because loadUrl treats a javascript: URL as percent-encoded. U+2028 and U+2029 are
     * escaped because older JavaScript engines treat them as line breaks inside string literals,
     * and each JSON escape decodes back to the same character.
     */
    private static String toScriptLiteral(String message) {
        try {
            return new JSONObject(message).toString()
                    .replace("%", "\\u0025")
                    .replace(String.valueOf((char) 0x2028), "\\u2028")
                    .replace(String.valueOf((char) 0x2029), "\\u2029");
        } catch (JSONException e) {
            JLog.e(e);
            return null;
        }
    }
    public int getLanStatus(){
        return commonDeviceInfo.getLanStatus();
    }
     /**
     * 检测局域网状态，如果支持局域网就去查询局域网
     */
    public void checkLanStatus(){

        JLog.e("lshtest","checkLanStatus");
        // The LAN lookup starts only when the product's lancon is positive; with no Result nothing
        // happens.
        if (commonDeviceInfo.getResult() != null && commonDeviceInfo.getResult().getProduct().getLancon() > 0) {
            findLanDeviceStatus();
        }
    }

    /**
     * 查找局域网设备状态
     */
    public void findLanDeviceStatus() {
        commonDeviceInfo.findLanDeviceStatus();
    }

    public void resume() {

    }

    public void pause() {
        // Stops the LAN status search; checkLanStatus starts it again.
        commonDeviceInfo.stopFindLanDeviceStatus();
    }

    /**
     * Unsubscribes this feed's snapshots through DeviceService, including when the activity is
     * finishing.
     */
    public void destroy() {
        // The unsubscribe intent carries the current feed_id, which is null if no device was ever
        // loaded.
        if (mContext != null) {
            // 取消订阅
            Intent intent = new Intent();
            intent.setClass(mContext, DeviceService.class);
            intent.setAction("unsub_snapshot");
            intent.putExtra("feed_id", commonDeviceInfo.getFeed_id());
            mContext.startService(intent);
        }
    }

    public static void editDeviceName(String deviceName, String deviceId, ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // deviceId must be numeric, since it is sent as a long.
        params.put("device_id", Long.parseLong(deviceId));
        params.put("device_name", deviceName);
        params.put("skill_id", "");
        NetManager.post(URLConstant.URL_RENAME_DEVICE, params, callback);
    }

    /**
     * 修改本地缓存中的设备名
     * @param deviceName
     */
    public void changeDeviceName(String deviceName) {
        commonDeviceInfo.changeDeviceName(deviceName);
    }


    public static void getDeviceList(ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // Lists the devices of the house currently selected in BusinessManager.
        params.put("houseId", BusinessManager.getCurrentHouseId(JDSmartSDK.getInstance().getContext()));
        NetManager.post(URLConstant.URL_GET_DEVICE_LIST, params, callback);
    }

    /**
     * 获取子设备列表
     *
     * @param callback
     */
    public static void getSubDevices(String feedId,ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("feed_id", feedId);
        NetManager.post(URLConstant.URL_GET_SUB_DEVICES, params, callback);
    }

    /**
     * 获取Snapshot
     *
     * @param feedId
     * @param pullMode
     * @param callback
     */
    public static void getSnapshot(String feedId, int pullMode, final ResponseCallback callback) {
        // Unlike the instance getSnapShot, feed_id is sent as a string, pullMode is always
        // included, and the body is a JSON string rather than a form map.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("feed_id", feedId);
            jsonObject.put("digest", "");
            jsonObject.put("pullMode", pullMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetManager.post(URLConstant.URL_GET_STREAMS_NEW, jsonObject.toString(), callback);
    }

    /**
     * 获取定时任务信息
     * @param feedId
     * @param callback
     */
    public static void getDeviceTimeTaskWithFeedId(String feedId,ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("feed_id", feedId);
        NetManager.post(URLConstant.URL_GETDEVICE_TIMEDTASKINFO, params, callback);
    }

    /**
     * 删除设备
     */
    public static void unbindDevice(String feedId, String mode, ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // feedId is sent as a long, and mode is passed through unchanged as force.
        params.put("feed_id", Long.parseLong(feedId));
        params.put("force", mode);
        NetManager.post(URLConstant.URL_UNBIND_DEVICE, params, callback);
    }

    public interface OnDeviceControlListener {
        public void toast(String msg);

        void alert(String text, WVJBResponseCallback responseCallback);

        void notice(String text);

        void jumpNativePage(String pageName);

        void config(String config);

        void openUrl(String url);

        void getScanQR(WVJBResponseCallback responseCallback);

        void onRefresh(String feed_id, String data);

        void showLoading(boolean isShow);

        void finish();

        void showTitle(boolean b);

        void configActionBar(String jsonString);

        void addSubDevice();

        void setNavigationBarTitle(String title);

        void setNavigationBarRightItem(String text);
        /**
         *  局域网状况回调，当手机可以监听到局域网数据，回调状态码0，反之状态码非0
         * @param lanStatus
         */
        void onLanStatusChange(int lanStatus);

        void onPageError();
        /**
         * 分享
         * @param jsonObject
         */
        void shareSTH(JSONObject jsonObject);
    }

    /**
     * onStart, onFinish and onFailure come from the detail request. onFailure receives the raw
     * response or the failure text, and onDetailLoad can fire twice per load, first from the cache
     * and then from the network.
     */
    public interface OnDeviceDataLoadListener {
        public void onStart();

        public void onFinish();

        public void onFailure(String html);

        public void onDetailLoad(Result result);
    }
}
