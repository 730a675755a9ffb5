/*
 * Routes each message that an H5 page in a WebView sends through WebViewJavascriptBridge to a
 * network request, a device command, cached device data or a host UI callback. handle parses the
 * message as JSON and reads its "type". It first looks the type up in the table of network actions
 * built by the constructor, and otherwise dispatches on the type in a switch. initData must run
 * before any message arrives, because most branches read commonDeviceInfo; the listener may be
 * absent, in which case UI actions are dropped. Property queries are answered from the current
 * device's Result, or, for another feed id, by a server request whose reply goes through the same
 * JSON builders.
 */
package com.jd.smartcloudmobilesdk.devicecontrol;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jd.smartcloudmobilesdk.devicecontrol.model.Result;
import com.jd.smartcloudmobilesdk.devicecontrol.model.ResultDevice;
import com.jd.smartcloudmobilesdk.devicecontrol.model.ResultProduct;
import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;
import com.jd.smartcloudmobilesdk.net.URLConstant;
import com.jd.smartcloudmobilesdk.utils.JLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance holds its own action table plus the device context and listener given by initData.
 */
class DeviceControlWVJBHandler implements WebViewJavascriptBridge.WVJBHandler {

    private static final String TAG = "DeviceControlWVJBHandler";

    // 表示跟WebView中h5之间的交互动作，跟网络相关的
    private Map<String, String> actionMap = new HashMap<>();

    /**
     * Supplies the feed id, the parsed Result, the cache key and the network, control and snapshot
     * calls. Until initData runs it is null, so handle throws, and that error is only logged.
     */
    private CommonDeviceInfo commonDeviceInfo;
    /**
     * Every use of the listener is null-checked, so without one the UI actions are ignored and the
     * page gets no reply.
     */
    private DeviceControlManager.OnDeviceControlListener deviceControlListener;

    /**
     * Replaces any earlier context and listener, so later messages act on the newly given device.
     */
    public void initData(CommonDeviceInfo commonDeviceInfo, DeviceControlManager.OnDeviceControlListener deviceControlListener) {
        this.commonDeviceInfo = commonDeviceInfo;
        this.deviceControlListener = deviceControlListener;
    }

    /**
     * Maps bridge action names to fixed request URLs. handle checks this map before its switch, so
     * a name listed here takes precedence over a switch case with the same name.
     */
    public DeviceControlWVJBHandler() {
        actionMap.put("getDeviceHistoryData", URLConstant.URL_DEVICE_HISTORY_DATA);
        actionMap.put("getIftttInfoByDeviceInfo", URLConstant.URL_POST_GET_IFTTT_INFO);
        actionMap.put("cleanDeviceHistoryData", URLConstant.URL_POST_CLEAR_DEVICE_HISTORY);

        actionMap.put("getKeyUsers", URLConstant.URL_POST_GET_KEYS);// 获取数字钥匙列表
        actionMap.put("writeAliasOfKey", URLConstant.URL_POST_BIND_KEYS);// 数字钥匙绑定
        actionMap.put("unbindKeys", URLConstant.URL_POST_UNBIND_KEYS);// 数字钥匙解绑
        actionMap.put("getSmartLockRecords", URLConstant.URL_POST_GET_KEYS_HISTORY);// 获取开锁记录
        actionMap.put("deleteSmartLockRecords", URLConstant.URL_POST_DELETE_KEYS_HISTORY);// 删除开锁记录
        actionMap.put("clearKeysHistory", URLConstant.URL_POST_CLEAR_KEYS_HISTORY);// 清空开锁记录

        actionMap.put("getUserId", URLConstant.URL_GET_USERID);

        actionMap.put("getWifiHistory", URLConstant.URL_GET_WIFI_HISTORY); //获取WiFi连接历史

    }

    /**
     * Any exception, such as malformed JSON, a missing required field or a non-numeric feed id, is
     * caught and logged. The callback is then never called, so the page waits without an answer.
     */
    @Override
    public void handle(String data, WVJBResponseCallback callback) {
        try {

            JSONObject jsonObject = new JSONObject(data);
            String type = jsonObject.optString("type");
            JLog.e(TAG, "**** handle action = " + type);
            // For a mapped action, the page's "data" object (or an empty one) becomes the request
            // body, with common ids added. For example, {"type":"getKeyUsers","data":{"page":1}}
            // is posted to URL_POST_GET_KEYS as {"page":1,"product_id":…,"feed_id":123}.
            if (actionMap.containsKey(type)) {
                JSONObject params = jsonObject.optJSONObject("data");
                if (params == null) {
                    params = new JSONObject();
                }
                // product_id is added only when the Result has a product, and both ids overwrite
                // any same-named values the page sent.
                if (commonDeviceInfo.getResult().getProduct() != null) {
                    params.put("product_id", commonDeviceInfo.getResult().getProduct().getProduct_id()); // 添加产品Id，公共参数
                }
                // The feed id is sent as a number, so Long.parseLong throws on a non-numeric id
                // and the whole message is dropped.
                params.put("feed_id", Long.parseLong(commonDeviceInfo.getFeed_id())); // 添加设备标识，公共参数
                // The action name goes along with the resolved URL and the merged body text, so
                // the reply can be matched to the request.
                commonDeviceInfo.networkAction(callback, type, actionMap.get(type), params.toString());
            } else {
                // Types that are neither in actionMap nor in this switch fall through with no
                // reply.
                switch (type) {
                    case "get":
                    case "GET":
                        // GET requests use the page's url exactly as given, with no common ids
                        // added.
                        commonDeviceInfo.goGet(jsonObject.optString("url"), callback);
                        break;
                    case "post":
                    case "POST": {
                        // Unlike mapped actions, POST requires a "data" object (getJSONObject
                        // throws without one) and adds only feed_id. The page's url is appended to
                        // URL_HTTP_PROXY, so the page supplies a path for the proxy.
                        JSONObject json = jsonObject.getJSONObject("data");
                        json.put("feed_id", Long.parseLong(commonDeviceInfo.getFeed_id())); // 添加设备标识，公共参数
                        commonDeviceInfo.networkAction(callback, type,
                                URLConstant.URL_HTTP_PROXY + jsonObject.optString("url"),
                                json.toString());
                        break;
                    }

                    case "controlDevice":
                        // 以数组的json格式取值
                        String streams = jsonObject.optString("data");
                        // "data" is read as text and then parsed as an array. optString turns an
                        // array value into its JSON text, so both a real array and a string
                        // holding one are accepted.
                        JSONArray jsonArray = new JSONArray(streams);
                        commonDeviceInfo.controlDevice(type, callback, jsonArray);
                        break;
                    case "open":
                        String url = jsonObject.optString("url");
                        if (!TextUtils.isEmpty(url)) {

                            String protocol = url.substring(0, url.indexOf("//"));
                            if ("http:".equalsIgnoreCase(protocol)
                                    || "https:".equalsIgnoreCase(protocol)) {
                                if (deviceControlListener != null) {
                                    deviceControlListener.openUrl(url);
                                }
                            } else if ("weLian:".equalsIgnoreCase(protocol)) {
                            }
                        }
                        break;
                    case "openUrl":
                        if (deviceControlListener != null) {
                            // Unlike "open", this passes the url to the host without checking its
                            // scheme.
                            deviceControlListener.openUrl(jsonObject.optString("url"));
                        }
                        break;
                    case "initDeviceData": // 获取所有的设备信息缓存数据
                        // Returns the raw cached JSON text stored under this device's cache key,
                        // or null if the read failed.
                        String deviceInfo = DeviceInfoUtil.getAllDeviceInfo(commonDeviceInfo.getCacheKey());
                        if (callback != null) {
                            callback.callback(deviceInfo);
                        }
                        break;
                    case "config": // 配置WebView
                        // showOnline true sets the device status to "0" and false sets it to "1";
                        // the network status then mirrors that value. The listener receives the
                        // full data text whether or not a device is present.
                        if (commonDeviceInfo.getDevice() != null) {
                            JSONObject jo = jsonObject.optJSONObject("data");
                            if (jo.has("showOnline")) {
                                commonDeviceInfo.getDevice().setStatus(
                                        jo.getBoolean("showOnline") ? "0" : "1");
                                commonDeviceInfo.setNetStatus(commonDeviceInfo.getDevice().getStatus());
                            }
                        }

                        if (deviceControlListener != null) {
                            deviceControlListener.config(jsonObject.optString("data"));
                        }
                        break;
                    case "loading": // 显示Loading
                        if (deviceControlListener != null) {
                            deviceControlListener.showLoading(jsonObject.optBoolean("show"));
                        }

                        break;
                    case "addSubDevice":
                        if (deviceControlListener != null) {
                            deviceControlListener.addSubDevice();
                        }
                        break;
                    case "jumpSubDevice":
                        if (deviceControlListener != null) {
                            // Passes the current feed id and the page's data text; getString
                            // throws when "data" is missing.
                            deviceControlListener.onRefresh(
                                    commonDeviceInfo.getFeed_id(),
                                    jsonObject.getString("data")
                            );
                        }
                        break;
                    case "configActionBar": // 修改导航条
                        if (deviceControlListener != null) {
                            deviceControlListener.configActionBar(jsonObject.optString("data"));
                        }
                        break;
                    case "close":
                    case "closeWindow": // 页面关闭
                        if (deviceControlListener != null) {
                            deviceControlListener.finish();
                        }
                        break;
                    case "toggle_title": // 显示/隐藏导航条
                        JSONObject params = jsonObject.optJSONObject("data");
                        // The title is hidden only when toggle_value is exactly 0. A missing value
                        // defaults to -1 and so shows the title.
                        boolean show = params.optInt("toggle_value", -1) == 0 ? false : true;
                        if (deviceControlListener != null) {
                            deviceControlListener.showTitle(show);
                        }
                        break;

                    case "setNavigationBarTitle":
                        if (deviceControlListener != null) {
                            deviceControlListener.setNavigationBarTitle(jsonObject.optString("data"));
                        }
                        break;
                    case "setNavigationBarRightItem":
                        if (deviceControlListener != null) {
                            deviceControlListener.setNavigationBarRightItem(jsonObject.optString("data"));
                        }
                        break;
                    case "isOnline": // 设备是否在线状态
                        // Here "data" is the feed id itself; when it is empty, the current device
                        // is used.
                        String feedId = jsonObject.optString("data");
                        if (TextUtils.isEmpty(feedId)){
                            feedId = commonDeviceInfo.getFeed_id();
                        }
                        if (callback != null) {
                            callback.callback(commonDeviceInfo.getOnlineStatus(feedId));
                        }
                        break;
                    case "getDeviceProperty": // 设备属性信息
                        JSONObject jsonDevice = jsonObject.optJSONObject("data");
                        String propertyFeedId = "";
                        if (jsonDevice != null) {
                            propertyFeedId = jsonDevice.optString("feed_id");
                        }
                        // A different feed id is fetched from the server. An empty id, or the
                        // current device's id, is answered locally from the cached Result with no
                        // request.
                        if (!TextUtils.isEmpty(propertyFeedId) && !propertyFeedId.equals(commonDeviceInfo.getFeed_id())){
                            JSONObject jo = new JSONObject();
                            jo.put("feed_id",propertyFeedId);
                            getPropertyFromFeedId(false,URLConstant.URL_GET_STREAMS_H5,jo.toString(),callback);
                        }else {
                            if (callback != null)
                                callback.callback(getPropertyDetail(commonDeviceInfo.getResult()));
                        }
                        break;
                    case "getSubDevicesProperty": // 子设备列表属性信息
                        // Unlike getDeviceProperty, "data" here is the feed id string itself, not
                        // an object holding feed_id.
                        String property_FeedId = jsonObject.optString("data");
                        JLog.e(TAG,"property_FeedId " + property_FeedId);
                        if (!TextUtils.isEmpty(property_FeedId) && !property_FeedId.equals(commonDeviceInfo.getFeed_id())){
                            JSONObject jo = new JSONObject();
                            jo.put("feed_id",property_FeedId);
                            // true selects the sub-device list format when the server reply
                            // arrives.
                            getPropertyFromFeedId(true,URLConstant.URL_GET_STREAMS_H5,jo.toString(),callback);
                        }else {
                            // The local answer is built from the cached Result's sub devices and
                            // wrapped in the same envelope as a server reply.
                            String submitInfo = getSubPropertySubmitInfo(getDealSubDevicePropertyList(commonDeviceInfo.getResult()));
                            if (callback != null) {
                                callback.callback(submitInfo);
                            }
                        }
                        break;
                    case "jumpNativePage": // 页面跳转
                        if (deviceControlListener != null) {
                            deviceControlListener.jumpNativePage(jsonObject.optString("data"));
                        }
                        break;
                    case "shareSTH":

                        if (deviceControlListener != null) {
                            JSONObject jo = jsonObject.optJSONObject("data");
                            deviceControlListener.shareSTH(jo);
                        }
                        break;
                    case "getSnapshot": // 获取快照
                        JSONObject snapshotJson = jsonObject.optJSONObject("data");
                        // -100 is passed when the page gives no pullMode. The full data text is
                        // passed along as well.
                        int pullMode = -100;
                        if (snapshotJson != null && snapshotJson.has("pullMode")) {
                            pullMode = snapshotJson.optInt("pullMode");
                        }

                        String snapshotParams = jsonObject.optString("data");
                        commonDeviceInfo.getSnapShot(pullMode, type, callback, snapshotParams);
                        break;
                    case "scanQrResult": // 扫码回调
                        if (deviceControlListener != null) {
                            // The host receives the callback, so the scan result is returned to
                            // the page by the host.
                            deviceControlListener.getScanQR(callback);
                        }
                        break;
                    case "getNetworkType":
                        String netType = commonDeviceInfo.getNetworkType();
                        if (callback != null) {
                            callback.callback(netType);
                        }
                        break;
                }

            }
        } catch (Exception e) {
            JLog.e(e);
        }

    }


    /**
     * 发送Toast弹框
     */
    @Override
    public void toast(String msg) {
        if (deviceControlListener != null) {
            deviceControlListener.toast(msg);
        }
    }

    /**
     * 发送Alert弹框
     */
    @Override
    public void alert(String msg, WVJBResponseCallback callback) {
        if (deviceControlListener != null) {
            deviceControlListener.alert(msg, callback);
        }
    }

    /**
     * 提示窗
     */
    @Override
    public void notice(String msg) {
        if (deviceControlListener != null) {
            deviceControlListener.notice(msg);
        }
    }

    /**
     * commonDeviceInfo.startLoad runs only when a listener is set, alongside the listener's
     * loading indicator.
     */
    @Override
    public void startLoad(boolean start) {
        if (deviceControlListener != null) {
            deviceControlListener.showLoading(start);
            commonDeviceInfo.startLoad(start);
        }
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        if (deviceControlListener != null) {
            deviceControlListener.onPageError();
        }
    }

    @Override
    public void resetActionBar() {
        if (deviceControlListener != null) {
            deviceControlListener.configActionBar(null);
        }
    }

    /**
     * Posts params to url. On success it parses the reply's "result" with Gson into a Result and
     * formats it as a single device or as a sub-device list. A reply without "result" is returned
     * whole, and a reply that is not JSON returns an empty string.
     */
    private void getPropertyFromFeedId(final boolean isSubDeviceProperty, String url, String params, final WVJBResponseCallback jsCallback) {
        NetManager.post(url, params, new ResponseCallback() {
            @Override
            public void onSuccess(String responseString) {
                JLog.e(TAG, "getPropertyFromFeedId onSuccess responseString = " + responseString);
                // 处理响应的数据
                String resultInfo = "";
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    Gson gson = new Gson();
                    String jsonStr = jsonObject.optString("result");
                    if (!TextUtils.isEmpty(jsonStr)){
                        Result result = gson.fromJson(jsonStr, Result.class);
                        if (isSubDeviceProperty){
                            // 子设备列表属性数据处理
                            List subDeviceList = getDealSubDevicePropertyList(result);
                            resultInfo = getSubPropertySubmitInfo(subDeviceList);
                        }else {
                            resultInfo = getPropertyDetail(result);
                        }
                    }else {
                        resultInfo = jsonObject.toString();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsCallback != null)
                    jsCallback.callback(resultInfo);
            }

            // Any request failure is returned to the page as a fixed error envelope with status
            // and errorCode -100, shaped like the success envelope.
            @Override
            public void onFailure(String responseString) {
                JLog.e(TAG, "POST onFailure responseString = " + responseString);
                // 处理失败信息
                if (jsCallback != null) {
                    try {
                        jsCallback.callback(new JSONObject("{\"status\": -100,\"error\": {\"errorCode\": -100,\"errorInfo\":\"网络异常，请检查您的网络\"}}").toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 单个设备属性详情
     */
    private String getPropertyDetail(Result result) {
        // Builds {"status":0,"error":{"errorCode":0,"errorInfo":""},"result":{…}}, where result
        // describes one device.
        JSONObject submitDetail = new JSONObject();
        JSONObject error = new JSONObject();
        JSONObject submitJsonObject = new JSONObject();
        try {
            error.put("errorCode", 0);
            error.put("errorInfo", "");
            // 提交单个设备属性信息
            submitJsonObject.put("status", 0);
            submitJsonObject.put("error", error);
            // feed_id and id always come from the current device context, not from result, even
            // when result was fetched for another feed id.
            submitDetail.put("feed_id", commonDeviceInfo.getFeed_id()); //设备的唯一Id
            submitDetail.put("id", commonDeviceInfo.getFeed_id());
            if (result.getDevice() != null) {
                submitDetail.put("device_name", result.getDevice().getDevice_name()); // 设备名称
            }
            // protocal_type is always 2. A main_sub_type of 2 gives is_master 0; any other value,
            // or no device, gives 1.
            submitDetail.put("protocal_type", 2);

            // 1 主设备 , 0 子设备
            if (result.getDevice() != null && result.getDevice().getMain_sub_type() == 2) {
                submitDetail.put("is_master", 0);
            } else {
                submitDetail.put("is_master", 1);
            }
            if (result.getProduct() != null) {
                submitDetail.put("uuid", result.getProduct().getProduct_uuid()); // 所属产品标识
                submitDetail.put("product_id", result.getProduct().getProduct_id()); // 所属产品Id
            }
            submitJsonObject.put("result", submitDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JLog.e("getPropertyDetail", submitJsonObject.toString());
        return submitJsonObject.toString();
    }

    /**
     * 返回子设备列表属性信息
     */
    private String getSubPropertySubmitInfo(List device) {
        // Uses the same status/error envelope as getPropertyDetail. result is an array of the
        // given JSONObjects, or "" for a null list, and any exception returns "".
        JSONObject error = new JSONObject();
        JSONObject submitJsonObject = new JSONObject();
        try {
            error.put("errorCode", 0);
            error.put("errorInfo", "");
            // 提交子设备列表
            submitJsonObject.put("status", 0);
            submitJsonObject.put("error", error);
            if (device != null) {
                JSONArray submitArray = new JSONArray(device);
                submitJsonObject.put("result", submitArray);
            } else {
                submitJsonObject.put("result", "");
            }

            return submitJsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds one JSONObject per sub device, with the fields of getPropertyDetail but taking ids
     * from each sub device. Product fields are added even when the device part is missing. A null
     * Result gives an empty list, never null, so the caller always returns an array.
     */
    private List getDealSubDevicePropertyList(Result mResult) {
        List devicesList = new ArrayList();
        if (mResult != null) {
            List<Result> list;
            if (mResult.getDevice().getSub_devices() != null) {
                list = mResult.getDevice().getSub_devices();
                for (Result bean : list) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        ResultDevice resultDevice = bean.getDevice();
                        ResultProduct resultProduct = bean.getProduct();
                        if (resultDevice != null) {
                            jsonObject.put("feed_id", resultDevice.getFeed_id());
                            jsonObject.put("id", resultDevice.getFeed_id());
                            jsonObject.put("device_name", resultDevice.getDevice_name());
                            jsonObject.put("protocal_type", 2);
                            // 1 主设备 , 0 子设备
                            if (resultDevice.getMain_sub_type() == 2) {
                                jsonObject.put("is_master", 0);
                            } else {
                                jsonObject.put("is_master", 1);
                            }
                        }
                        if (resultProduct != null) {
                            jsonObject.put("uuid", resultProduct.getProduct_uuid()); // 所属产品标识
                            jsonObject.put("product_id", resultProduct.getProduct_id()); // 所属产品Id
                        }
                        devicesList.add(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return devicesList;
    }

}
