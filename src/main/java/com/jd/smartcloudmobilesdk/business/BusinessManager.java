/*
 * Wraps the SDK's cloud calls for cards, product lookup, device properties, OTA firmware updates,
 * device sharing and JAVS status, and keeps the current house and admin flag on the device. Every
 * request method fills a map or JSON object and hands it to NetManager.post with an endpoint from
 * URLConstant, so the ResponseCallback receives the server reply. Body shapes differ by endpoint:
 * a plain form map, a JSON string wrapped under the single key "json", or raw JSON text.
 * getCardList reads the house id that saveCurrentHouseId stored earlier, which is the only shared
 * state. openAppDeviceDetail is local and makes no request.
 */
package com.jd.smartcloudmobilesdk.business;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jd.smartcloudmobilesdk.init.JDSmartSDK;
import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;
import com.jd.smartcloudmobilesdk.net.URLConstant;
import com.jd.smartcloudmobilesdk.utils.JLog;
import com.jd.smartcloudmobilesdk.utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务管理者
 */
public class BusinessManager {

    /**
     * 获取当前家庭的卡片列表
     */
    public static void getCardList(ResponseCallback responseCallback) {
        // The house id is the value last saved with saveCurrentHouseId. Before any save it is sent
        // as the empty string, so the current house must be stored first.
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("houseId", getCurrentHouseId(JDSmartSDK.getInstance().getContext()));
        NetManager.post(URLConstant.URL_LIST_CARDS, requestData, responseCallback);
    }

    /**
     * 控制卡片
     */
    public static void controlCard(Map<String, Object> requestData, ResponseCallback responseCallback) {
        // Unlike the other card calls, the map is first passed through
        // NetManager.getStringEntity3, and that result is posted instead of the raw map.
        NetManager.post(URLConstant.URL_CONTROL_CARD, NetManager.getStringEntity3(requestData), responseCallback);
    }

    /**
     * 新增模板卡片
     */
    private static void addCard(Map<String, Object> requestData, ResponseCallback responseCallback) {
        NetManager.post(URLConstant.URL_ADD_CARD, requestData, responseCallback);
    }

    /**
     * 删除模板卡片
     */
    private static void deleteCard(Map<String, Object> requestData, ResponseCallback responseCallback) {
        NetManager.post(URLConstant.URL_DELETE_CARD, requestData, responseCallback);
    }

    /**
     * 重新排序模板卡片
     */
    private static void orderByCards(Map<String, Object> requestData, ResponseCallback responseCallback) {
        NetManager.post(URLConstant.URL_ORDER_BY_CARDS, requestData, responseCallback);
    }

    /**
     * 获取热门类目列表
     */
    public static void getPopularCategoryList(Map<String, Object> requestData, ResponseCallback responseCallback) {
        NetManager.post(URLConstant.URL_GET_POPULAR_CATEGORY_LIST, requestData, responseCallback);
    }

    /**
     * 根据商品或品牌获取商品信息
     */
    public static void getProductOrBrand(Map<String, Object> requestData, ResponseCallback responseCallback) {
        NetManager.post(URLConstant.URL_GET_PRODUCT_OR_BRAND, requestData, responseCallback);
    }

    /**
     * 获取商品信息
     */
    public static void getProductInfos(Map<String, Object> requestData, ResponseCallback responseCallback) {
        NetManager.post(URLConstant.URL_GET_PRODUCT_INFOS, requestData, responseCallback);
    }

    /**
     * 获取设备属性详细信息
     *
     * @param feedId 设备ID
     */
    public static void getDeviceProperties(String feedId, ResponseCallback responseCallback) {
        Map<String, Object> requestData = new HashMap<>();
        // This endpoint takes the key "feed_id", while the three-argument checkDeviceOTA sends
        // "feedid". Each endpoint's keys must be kept exactly as written.
        requestData.put("feed_id", feedId);
        NetManager.post(URLConstant.URL_GET_DEVICE_PROPERTY, requestData, responseCallback);
    }

    /**
     * 检查设备OTA固件更新
     *
     * @param productUuid 设备产品ID
     * @param feedId      设备feedid
     */
    public static void checkDeviceOTA(String productUuid, String feedId, ResponseCallback responseCallback) {
        Map<String, Object> requestData = new HashMap<>();
        // The sid is the current time in milliseconds written as a decimal string, so two calls in
        // the same millisecond send the same sid.
        requestData.put("sid", System.currentTimeMillis() + "");
        requestData.put("productuuid", productUuid);
        requestData.put("feedid", feedId);
        NetManager.post(URLConstant.URL_FRIM_UPDATE, requestData, responseCallback);
    }

    /**
     * 检查设备OTA固件更新
     *
     * @param feedId 设备feedid
     */
    public static void checkDeviceOTA(String feedId, ResponseCallback responseCallback) {
        // This overload posts to the same URL as the one above, but it nests version "2.0" and
        // feed_id inside a JSON string under the single form key "json". If put throws, the trace
        // is printed and the partly filled object is still sent.
        JSONObject obj = new JSONObject();
        try {
            obj.put("version", "2.0");
            obj.put("feed_id", feedId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("json", obj.toString());
        NetManager.post(URLConstant.URL_FRIM_UPDATE, requestData, responseCallback);
    }

    /**
     * 开始设备OTA固件更新
     *
     * @param feedId     设备feedid
     * @param otaVersion ota的版本号
     */
    public static void startDeviceOTA(String feedId, String otaVersion, ResponseCallback responseCallback) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("feed_id", feedId);
        requestData.put("ota_version", otaVersion);
        NetManager.post(URLConstant.URL_START_FRIM_UPDATE, requestData, responseCallback);
    }

    /**
     * 获取设备OTA固件更新进度
     *
     * @param feedId     设备feedid
     * @param otaVersion ota的版本号
     */
    public static void getDeviceOtaProgress(String feedId, String otaVersion, ResponseCallback responseCallback) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("feed_id", feedId);
        requestData.put("ota_version", otaVersion);
        NetManager.post(URLConstant.URL_GET_FRIM_UPDATE_PROGRESS, requestData, responseCallback);
    }

    /**
     * 获取设备产品OTA信息,提示语等
     *
     * @param productId  设备产品id
     * @param feedId     设备feedid
     * @param otaVersion ota的版本号
     */
    public static void getDeviceOtaTips(String productId, String feedId, String otaVersion, ResponseCallback responseCallback) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("feed_id", feedId);
        requestData.put("ota_version", otaVersion);
        NetManager.post(URLConstant.URL_GETPRODUCT_OTA_INFOS, requestData, responseCallback);
    }

    /**
     * 查询JAVS设备状态
     *
     * @param productId 设备商品id
     */
    public static void getDeviceStatus(String productId, String deviceId, ResponseCallback responseCallback) {
        // Here the JSON text itself is the request body, not wrapped under a "json" key as in the
        // OTA and sharing calls. A JSONException is logged through JLog and the request still goes
        // out.
        JSONObject obj = new JSONObject();
        try {
            obj.put("deviceId", deviceId);
            obj.put("productId", productId);
        } catch (JSONException e) {
            JLog.e(e);
        }
        NetManager.post(URLConstant.URL_CHECK_JAVS, obj.toString(), responseCallback);
    }

    /**
     * 生成设备分享的令牌
     *
     * @param feedIds 设备feedid 列表
     */
    public static void generateSharedToken(List<String> feedIds, ResponseCallback responseCallback) {
        // Each feed id becomes an object with version "2.0" and feed_id in the "devices" array,
        // and "count" is the array length, so three ids give count 3. An empty list sends count 0
        // with an empty array. A null list throws NullPointerException from the loop, since only
        // JSONException is caught.
        JSONObject obj = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (String feedId : feedIds) {
                JSONObject feedIdJson = new JSONObject();
                feedIdJson.put("version", "2.0");
                feedIdJson.put("feed_id", feedId);
                jsonArray.put(feedIdJson);
            }
            obj.put("count", jsonArray.length());
            obj.put("devices", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("json", obj.toString());
        NetManager.post(URLConstant.URL_GENERATE_TOKEN, requestData, responseCallback);
    }


    /**
     * 绑定分享的设备
     *
     * @param token 分享令牌
     */
    public static void bindShareDevice(String token, ResponseCallback responseCallback) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("token", token);
        NetManager.post(URLConstant.URL_BIND_SHARE_DEVICE, requestData, responseCallback);
    }

    /**
     * 取消共享设备
     *
     * @param feedIds 设备feedid 列表
     */
    public static void unsharedDevice(List<String> feedIds, ResponseCallback responseCallback) {
        // Builds the same count and devices body as generateSharedToken; only the target URL
        // differs.
        JSONObject obj = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (String feedId : feedIds) {
                JSONObject feedIdJson = new JSONObject();
                feedIdJson.put("version", "2.0");
                feedIdJson.put("feed_id", feedId);
                jsonArray.put(feedIdJson);
            }
            obj.put("count", jsonArray.length());
            obj.put("devices", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("json", obj.toString());
        NetManager.post(URLConstant.URL_UNSHARED_DEVICE, requestData, responseCallback);
    }


    /**
     * 获取分享的设备列表
     *
     * @param shareUserAppKey 分享用户的appkey
     * @param shareUid        分享用户的uid
     */
    public static void getShareDeviceList(String shareUserAppKey, String shareUid, ResponseCallback responseCallback) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("share_user_app_key", shareUserAppKey);
        requestData.put("share_uid", shareUid);
        NetManager.post(URLConstant.URL_GET_SHARE_DEVICE_LIST, requestData, responseCallback);
    }

    /**
     * 查询分享的设备信息
     *
     * @param feedId 设备feedid
     */
    public static void getShareDeviceInfo(String feedId, ResponseCallback responseCallback) {
        HashMap<String, Object> map = new HashMap<>();
        // The query is fixed to page 1 with page_size 10, and no other page can be requested
        // through this method.
        JSONObject obj = new JSONObject();
        try {
            obj.put("version", "2.0");
            obj.put("page_size", 10);
            obj.put("page", 1);
            obj.put("feed_id", feedId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("json", obj.toString());
        NetManager.post(URLConstant.URL_GET_SHARE_DEVICE_INFO, map, responseCallback);
    }


    /**
     * 打开APP的设备详情页面
     *
     * @param ctx    上下文，为空时不打开
     * @param feedId 设备feedid
     */
    public static void openAppDeviceDetail(Context ctx, String feedId) {
        // The feed id becomes the feedid query parameter of a custom-scheme URI, which the intent
        // carries as its data with no explicit target component.
        String mUrl = "jdsmart://shortcut/devicedetail?feedid=" + feedId;
        if (ctx != null) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(mUrl));
            // NEW_TASK is set because ctx may be a non-Activity Context, and Android refuses to
            // start an activity from such a context without this flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        }
    }


    /*========================当前家庭及管理员状态存储========================*/

    public static void saveCurrentHouseId(Context context, String houseId) {
        // House state is kept through SpUtils under the name "house" and key "houseId". It is read
        // back by getCurrentHouseId, which getCardList relies on.
        SpUtils.put(context, "house", "houseId", houseId);
    }

    public static String getCurrentHouseId(Context context) {
        // The cast holds because the default is a String and saveCurrentHouseId only ever writes a
        // String under this key.
        return (String) SpUtils.get(context, "house", "houseId", "");
    }

    public static void setIsAdmin(Context context, boolean isAdmin) {
        SpUtils.put(context, "house", "isAdmin", isAdmin);
    }

    public static boolean isAdmin(Context context) {
        // With nothing saved this reports true. The cast to boolean relies on setIsAdmin being the
        // only writer of this key.
        return (boolean) SpUtils.get(context, "house", "isAdmin", true);
    }
}
