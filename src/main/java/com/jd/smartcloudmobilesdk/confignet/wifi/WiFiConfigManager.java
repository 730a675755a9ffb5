/*
 * Parses device QR codes into key maps and wraps the product, binding and unbinding requests
 * posted through NetManager. For provisioning, each public start method first fetches the product
 * record for the item's product UUID, copies the Wi‑Fi fields from the item onto a WiFiConfigParam
 * built from that record, and only then creates the matching WiFiConfig through WiFiConfigFactory
 * and starts it. One instance holds at most one active WiFiConfig: starting a new mode stops the
 * previous one, and every stop method stops whichever mode is current. Results and failures reach
 * the caller through ResponseCallback or WiFiConfigCallback.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jd.smartcloudmobilesdk.confignet.WiFiConfigItem;
import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;
import com.jd.smartcloudmobilesdk.net.URLConstant;
import com.jd.smartcloudmobilesdk.utils.Base64;
import com.jd.smartcloudmobilesdk.utils.CommonUtil;
import com.jd.smartcloudmobilesdk.utils.JLog;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WiFiConfigManager {

    private static final String TAG = "WiFiConfigManager";

    /**
     * The session started last; it is replaced on each start and stays referenced after stop, so a
     * second stop call reaches the same object again.
     */
    private WiFiConfig mWiFiConfig;

    /**
     * 解析二维码，二维码存在形式为 【b=[base64编码]】、【download?【a/b/c/...=[base64编码]】
     * 返回对象说明 【b=[base64编码]】 【token：yyyy，feed_id：xxx】
     * 【download?c=[base64编码]】 【product_uuid：xxx，device_type：xx】
     * 【download?a=[base64编码]】 【product_uuid：xxx，device_type：xx】
     * 【download?f=[base64编码]】 【product_uuid：xxx，token：xxx，device_id：xx】
     * 【download?y=[base64编码]】 【product_uuid：xxx，device_id：xx】
     * 【download?g=[base64编码]】 【product_uuid：xxx，device_mac：xx】
     * 【download?z=[base64编码]】 【feed_id：xxx，url：xx】
     * 【download?b/t/x/d=[base64编码]】 【product_uuid：xxx】
     *
     * @param QRCode 二维码
     * @return 解析对象参数对应map
     */
    public static Map<String, String> parseQRCode(String QRCode) {
        // Every exit path returns this map, so callers get an empty map for empty input or an
        // unknown format, and a partial map when parsing throws after some keys were put.
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(QRCode)) {
            return map;
        }
        try {
            if (QRCode.startsWith("b=")) {
                String content = QRCode.substring(2);
                // At least two parts are required; for "b=abc--123" token is "abc" and feed_id is
                // "123", and any further parts are ignored.
                String[] temp = content.split("--");
                if (temp.length >= 2) {
                    map.put("token", temp[0]);
                    map.put("feed_id", temp[1]);
                }
            } else if (QRCode.contains("devices.example/download?")) {
                // The split argument is a regex, so "[?]" matches a literal question mark; only
                // the text between the first and second "?" is parsed, and its first two
                // characters select the layout.
                String[] temp = QRCode.split("[?]");
                if (temp.length >= 2 && temp[1] != null) {
                    if (temp[1].startsWith("a=")) {
                        String product_uuid = temp[1].substring(2);
                        // Each branch URL-decodes the text after the two-character prefix as
                        // UTF-8, Base64-decodes it, and builds a String with the platform default
                        // charset before slicing it at fixed offsets.
                        String val = new String(Base64.decode(URLDecoder.decode(product_uuid, "UTF-8")));
                        // A decoded value shorter than six characters makes substring throw; the
                        // catch below then returns the map without product_uuid.
                        product_uuid = val.substring(0, 6);
                        map.put("product_uuid", product_uuid);
                        String device_type = val.substring(6);
                        map.put("device_type", device_type);
                    } else if (temp[1].startsWith("b=")) {
                        String product_uuid = temp[1].substring(2);
                        String val = new String(Base64.decode(URLDecoder.decode(product_uuid, "UTF-8")));
                        product_uuid = val.substring(0, 6);
                        map.put("product_uuid", product_uuid);
                    } else if (temp[1].startsWith("c=")) {
                        String product_uuid = temp[1].substring(2);
                        String val = new String(Base64.decode(URLDecoder.decode(product_uuid, "UTF-8")));
                        product_uuid = val.substring(0, 6);
                        map.put("product_uuid", product_uuid);
                        String device_type = val.substring(6);
                        map.put("device_type", device_type);
                    } else if (temp[1].startsWith("d=")) {
                        String product_uuid = temp[1].substring(2);
                        String val = new String(Base64.decode(URLDecoder.decode(product_uuid, "UTF-8")));
                        product_uuid = val.substring(0, 6);
                        map.put("product_uuid", product_uuid);
                    } else if (temp[1].startsWith("f=")) {
                        String product_uuid = temp[1].substring(2);
                        String val = new String(Base64.decode(URLDecoder.decode(product_uuid, "UTF-8")));
                        // Anything from the first "$$$" on is dropped before slicing.
                        if (val.contains("$$$")) {
                            product_uuid = val.split("\\$\\$\\$")[0];
                        } else {
                            product_uuid = val;
                        }
                        // Fixed layout of 6 + 32 + rest: a 45-character value gives product_uuid
                        // from characters 0–5, token from 6–37 and a 7-character device_id from 38
                        // on; with fewer than 38 characters the token slice throws and only
                        // product_uuid is kept.
                        String puiud = product_uuid.substring(0, 6);
                        map.put("product_uuid", puiud);
                        String token = product_uuid.substring(6, 6 + 32);
                        map.put("token", token);
                        String device_id = product_uuid.substring(6 + 32);
                        map.put("device_id", device_id);
                    } else if (temp[1].startsWith("g=")) {
                        String product_uuid = temp[1].substring(2);
                        String val = new String(Base64.decode(URLDecoder.decode(product_uuid, "UTF-8")));
                        product_uuid = val.substring(0, 6);
                        map.put("product_uuid", product_uuid);
                        String device_mac = val.substring(6);
                        map.put("device_mac", device_mac);
                    } else if (temp[1].startsWith("t=")) {
                        String product_uuid = temp[1].substring(2);
                        String val = new String(Base64.decode(URLDecoder.decode(product_uuid, "UTF-8")));
                        product_uuid = val.substring(0, 6);
                        map.put("product_uuid", product_uuid);
                    } else if (temp[1].startsWith("x=")) {
                        String product_uuid = temp[1].substring(2);
                        String val = new String(Base64.decode(URLDecoder.decode(product_uuid, "UTF-8")));
                        product_uuid = val.substring(0, 6);
                        map.put("product_uuid", product_uuid);
                    } else if (temp[1].startsWith("y=")) {
                        String product_uuid = temp[1].substring(2);
                        String val = new String(Base64.decode(URLDecoder.decode(product_uuid, "UTF-8")));
                        product_uuid = val.substring(0, 6);
                        map.put("product_uuid", product_uuid);
                        String device_id = val.substring(6);
                        map.put("device_id", device_id);
                    } else if (temp[1].startsWith("z=")) {
                        String product_uuid = temp[1].substring(2);
                        String val = new String(Base64.decode(URLDecoder.decode(product_uuid, "UTF-8")));
                        // Splits at the first comma only, so commas inside the URL survive;
                        // without a comma indexOf returns -1, substring(0, -1) throws and no key
                        // is put.
                        int index = val.indexOf(",");
                        String feedId = val.substring(0, index);
                        map.put("feed_id", feedId);
                        String dealUrl = val.substring(index + 1);
                        map.put("url", dealUrl);
                    } else {
                        // Any other prefix is treated like b, d, t and x: two characters are
                        // skipped whatever they are, and only the six-character product_uuid is
                        // kept.
                        String product_uuid = temp[1].substring(2);
                        String val = new String(Base64.decode(URLDecoder.decode(product_uuid, "UTF-8")));
                        product_uuid = val.substring(0, 6);
                        map.put("product_uuid", product_uuid);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 检测产品信息并隐藏secret_key
     * @param productUuid 产品品类ID
     * @param callback 结果回调
     */
    public static void getProductByProductUuid(String productUuid, final ResponseCallback callback) {
        getProductByPuid(productUuid, new ResponseCallback() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSuccess(String response) {
                // Only responses CommonUtil judges successful are rewritten; any other response
                // reaches the caller's onSuccess unchanged, so callers still inspect the body
                // themselves.
                if (CommonUtil.isSuccess(response)) {
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        JSONObject resultObject = responseObject.optJSONObject("result");
                        if (resultObject != null) {
                            // The result object is edited in place and put back, so the caller
                            // receives the original body minus secret_key inside result.
                            resultObject.remove("secret_key");
                        }
                        responseObject.put("result", resultObject);
                        if (callback != null) {
                            callback.onSuccess(responseObject.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                }
            }

            @Override
            public void onFailure(String response) {
                if (callback != null) {
                    callback.onFailure(response);
                }
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    /**
     * 检测产品信息
     *
     * @param productUuid 产品品类ID
     * @param callback 结果回调
     */
    private static void getProductByPuid(String productUuid, ResponseCallback callback) {
        // Shared by getProductByProductUuid and startWiFiConfig; qr_string is always sent as an
        // empty string alongside puid.
        Map<String, Object> map = new HashMap<>();
        map.put("puid", productUuid);
        map.put("qr_string", "");
        NetManager.post(URLConstant.URL_GET_PRODUCT_INFO, map, callback);
    }


    /**
     * 获取产品描述信息
     * @param productUuid 产品品类ID
     * @param callback 结果回调
     */
    public static void getProductDesc(String productUuid, ResponseCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("puid", productUuid);
        // Unlike the other requests, this body goes through NetManager.getStringEntity3 before
        // posting, and version is fixed at "2.0".
        map.put("version", "2.0");
        NetManager.post(URLConstant.URL_GET_PRODUCT_DESC, NetManager.getStringEntity3(map), callback);
    }


    /**
     * 查询设备绑定状态
     * @param feed_ids 设备feed_id列表
     * @param callback 结果回调
     */
    public static void getBindStatus(JSONArray feed_ids, ResponseCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // The whole JSONArray goes under feed_id, so several devices are queried in one request;
        // product_uuid is sent empty.
        map.put("feed_id", feed_ids);
        map.put("product_uuid", "");
        NetManager.post(URLConstant.URL_GET_BIND_STATUS, map, callback);
    }

    /**
     * 解绑设备
     * @param feed_id 设备feed_id
     * @param parent_force 是否强制解绑子设备
     * @param callback 结果回调
     */
    public static void unbindDevice(String feed_id, int parent_force, ResponseCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("feed_id", feed_id);
        // parent_force is passed through unchanged under the key force.
        map.put("force", parent_force);
        NetManager.post(URLConstant.URL_UNBIND_DEVICE, map, callback);
    }

    /**
     * 启动wifi扫描配网
     * @param productUuid 产品品类ID
     * @param configCallback 配网回调
     */
    public void startWiFiScan(String productUuid, WiFiConfigCallback configCallback) {
        // The scan mode still goes through the product lookup, with only the product UUID set on
        // the item, so SSID, password and MAC stay as the WiFiConfigItem constructor leaves them.
        startWiFiConfig(WiFiConfigFactory.TYPE_JDSCANCONFIG, new WiFiConfigItem(productUuid), configCallback);
    }

    /**
     * 停止wifi扫描配网
     */
    public void stopWiFiScan() {
        // All four stop methods delegate to the same stopWiFiConfig, so this also stops a
        // one-step, smartConfig or SoftAP session if that one is current.
        stopWiFiConfig();
    }

    /**
     * 启动wifi一步配网
     * @param configItem wifi配网参数
     * @param configCallback 配网回调
     */
    public void startOneStepConfig(WiFiConfigItem configItem, WiFiConfigCallback configCallback) {
        startWiFiConfig(WiFiConfigFactory.TYPE_JDCONFIG, configItem, configCallback);
    }

    /**
     * 停止wifi一步配网
     */
    public void stopOneStepConfig() {
        stopWiFiConfig();
    }

    /**
     * 启动smartConfig配网
     * @param configItem wifi配网参数
     * @param configCallback 配网回调
     */
    public void startSmartConfig(WiFiConfigItem configItem, WiFiConfigCallback configCallback) {
        startWiFiConfig(WiFiConfigFactory.TYPE_JDNEWCONFIG, configItem, configCallback);
    }

    /**
     * 停止smartConfig配网
     */
    public void stopSmartConfig() {
        stopWiFiConfig();
    }

    /**
     * 启动SoftAp配网
     * @param configItem wifi配网参数
     * @param configCallback 配网回调
     */
    public void startSoftApConfig(WiFiConfigItem configItem, WiFiConfigCallback configCallback) {
        startWiFiConfig(WiFiConfigFactory.TYPE_JDSOFTAP, configItem, configCallback);
    }

    /**
     * 停止SoftAp配网
     */
    public void stopSoftApConfig() {
        stopWiFiConfig();
    }


    /**
     * 获取产品信息后开启wifi配网
     * @param configType    WiFiConfigFactory.TYPE_JDCONFIG 一步配网模式
     *                      WiFiConfigFactory.TYPE_JDNEWCONFIG smartConfig配网模式
     *                      WiFiConfigFactory.TYPE_JDSOFTAP softAp配网模式
     *                      WiFiConfigFactory.TYPE_JDSCANCONFIG wifi扫描
     * @param configItem wifi配网参数
     * @param configCallback 配网回调
     */
    private void startWiFiConfig(final String configType, WiFiConfigItem configItem, WiFiConfigCallback configCallback) {
        // Reading configItem.productUuid here means a null configItem throws at once; nothing is
        // created or stopped until the product lookup answers.
        getProductByPuid(configItem.productUuid, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                JLog.e(TAG, "getProductByPuid onSuccess");
                // A response CommonUtil does not judge successful is passed whole to
                // onConfigFailed, as is a transport failure in onFailure below.
                if (!CommonUtil.isSuccess(response)) {
                    if (configCallback != null) {
                        configCallback.onConfigFailed(response);
                    }
                    return;
                }
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // The result field is taken as a string and mapped onto ProductModel with
                    // Gson, so the secret key and other product fields reach the WiFiConfig
                    // through WiFiConfigParam.
                    String resultString = responseObject.optString("result");
                    ProductModel resultModel = new Gson().fromJson(resultString, ProductModel.class);
                    WiFiConfigParam configParam = new WiFiConfigParam(resultModel);
                    configParam.setWifiSSID(configItem.wifiSSID);
                    configParam.setWifiPwd(configItem.wifiPwd);
                    configParam.setProductUuid(configItem.productUuid);
                    configParam.setDeviceMac(configItem.deviceMac);
                    // Overload resolution picks the WiFiConfigParam version because configParam is
                    // declared as that type.
                    startWiFiConfig(configType, configParam, configCallback);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response) {
                JLog.e(TAG, "getProductByPuid onFailure response = " + response);
                if (configCallback != null) {
                    configCallback.onConfigFailed(response);
                }
            }
        });
    }

    /**
     * 开启wifi配网
     * @param configType 配网类型
     * @param configParam WiFiConfigParam参数
     * @param configCallback 配网回调
     */
    private void startWiFiConfig(final String configType, WiFiConfigParam configParam, WiFiConfigCallback configCallback) {
        // Stopping first keeps at most one WiFiConfig running per manager; the previous object is
        // then dropped by the assignment below.
        stopWiFiConfig();
        mWiFiConfig = WiFiConfigFactory.createWiFiConfig(configType);
        // The four constants passed by the public start methods each match a factory case, so null
        // arises only for other codes, and then nothing starts and the callback hears nothing.
        if (null != mWiFiConfig) {
            mWiFiConfig.setWiFiConfigParam(configParam);
            mWiFiConfig.setWiFiConfigCallback(configCallback);
            mWiFiConfig.startWiFiConfig();
        }
    }

    private void stopWiFiConfig() {
        // Before the first start this does nothing.
        if (null != mWiFiConfig) {
            mWiFiConfig.stopWiFiConfig();
        }
    }
}
