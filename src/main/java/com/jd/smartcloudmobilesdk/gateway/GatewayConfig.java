/*
 * Gives subclasses a GatewayActivate, a main-looper Handler and a class-name TAG. It also offers
 * two static cloud queries that each post a one-key map through NetManager and hand the response
 * to the given callback.
 */
package com.jd.smartcloudmobilesdk.gateway;

import android.os.Handler;
import android.os.Looper;

import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;
import com.jd.smartcloudmobilesdk.net.URLConstant;

import java.util.HashMap;
import java.util.Map;

class GatewayConfig {

    protected final String TAG = getClass().getSimpleName();

    /**
     * Each instance creates its own GatewayActivate, so its bind callback is set per instance.
     */
    protected GatewayActivate gatewayActivate = new GatewayActivate();

    protected Handler mHandler = new Handler(Looper.getMainLooper());

    public GatewayConfig() {

    }

    /**
     * 获取设备列表
     */
    static void getSubDevices(String gatewayFeedId, ResponseCallback callback) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("feed_id", gatewayFeedId);
        // The sub-device list is requested by the gateway's feed_id; the callback receives the raw
        // response.
        NetManager.post(URLConstant.URL_GET_SUB_DEVICES, objectMap, callback);
    }

    /**
     * 查询产品说明书
     */
    static void getProductManual(String productId, ResponseCallback callback) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("product_id", productId);
        // The manual is looked up by product_id.
        NetManager.post(URLConstant.URL_GET_PRODUCT_MANUAL, objectMap, callback);
    }

}
