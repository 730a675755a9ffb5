/*
 * Maps each scene operation to one URLConstant endpoint and sends it through NetManager.post via a
 * single private helper. Before posting, some operations put the current houseId, read from
 * BusinessManager with the SDK context, into the caller's map, and a few add fixed keys such as
 * type or version. A null map skips those additions and is posted as null.
 */
package com.jd.smartcloudmobilesdk.ifttt;

import com.jd.smartcloudmobilesdk.business.BusinessManager;
import com.jd.smartcloudmobilesdk.init.JDSmartSDK;
import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;
import com.jd.smartcloudmobilesdk.net.URLConstant;

import java.util.Map;

class IFTTTRequest {

    static void executeScene(Map<String, Object> params, ResponseCallback callback) {
        post(URLConstant.URL_ACTIVE_SCENE, params, callback);
    }

    static void stopScene(Map<String, Object> params, ResponseCallback callback) {
        post(URLConstant.URL_CANCEL_SCENE, params, callback);
    }

    /**
     * Adds type 0 and the current house, so the list is limited to that house; a caller's existing
     * type or houseId is replaced.
     */
    static void getSceneList(Map<String, Object> params, ResponseCallback callback) {
        if (params != null) {
            params.put("type", 0);
            // Needs JDSmartSDK to hold a context already, since the house id is read from it on
            // each call.
            params.put("houseId", BusinessManager.getCurrentHouseId(JDSmartSDK.getInstance().getContext()));
        }
        post(URLConstant.URL_GET_SCENE_LIST_V2, params, callback);
    }

    static void getAllIFTTTDevices(Map<String, Object> params, ResponseCallback callback) {
        if (params != null) {
            params.put("houseId", BusinessManager.getCurrentHouseId(JDSmartSDK.getInstance().getContext()));
        }
        post(URLConstant.URL_LIST_IFTTT_DEVICES, params, callback);
    }

    static void getIFTTTDevices(Map<String, Object> params, ResponseCallback callback) {
        if (params != null) {
            params.put("houseId", BusinessManager.getCurrentHouseId(JDSmartSDK.getInstance().getContext()));
        }
        post(URLConstant.URL_GET_IFTTT_DEVICE_LIST_V1, params, callback);
    }

    static void checkSceneNameExist(Map<String, Object> params, ResponseCallback callback) {
        if (params != null) {
            params.put("houseId", BusinessManager.getCurrentHouseId(JDSmartSDK.getInstance().getContext()));
        }
        post(URLConstant.URL_CHECK_SCENE_NAME, params, callback);
    }

    static void createOrModifyScene(Map<String, Object> params, ResponseCallback callback) {
        if (params != null) {
            // The fixed version "3.0.0" goes with the V3 add-scene endpoint and replaces any
            // version the caller supplied.
            params.put("version", "3.0.0");
            params.put("houseId", BusinessManager.getCurrentHouseId(JDSmartSDK.getInstance().getContext()));
        }
        post(URLConstant.URL_ADD_SCENE_V3, params, callback);
    }

    /**
     * Unlike create, delete adds no houseId, so the caller's map must already identify the scene.
     */
    static void deleteScene(Map<String, Object> params, ResponseCallback callback) {
        post(URLConstant.URL_DELETE_SCENE_NEW, params, callback);
    }

    static void getSceneExecuteRecords(Map<String, Object> params, ResponseCallback callback) {
        if (params != null) {
            params.put("houseId", BusinessManager.getCurrentHouseId(JDSmartSDK.getInstance().getContext()));
        }
        post(URLConstant.URL_LIST_SCENE_LOGS_V1, params, callback);
    }

    static void getSceneExecuteRecordDetails(Map<String, Object> params, ResponseCallback callback) {
        post(URLConstant.URL_GET_SCENE_LOG_DETAIL, params, callback);
    }

    static void getAllCityDistrictCodes(ResponseCallback callback) {
        // The only request sent with no parameters at all.
        post(URLConstant.URL_GET_ALL_CITY_DISTRICT_CODES, null, callback);
    }

    static void getDistrictCodeByLongitudeAndLatitude(Map<String, Object> params, ResponseCallback callback) {
        post(URLConstant.URL_GET_DISTRICT_CODE_BY_LONGITUDE_AND_LATITUDE, params, callback);
    }

    static void getSceneExecutingStatus(Map<String, Object> params, ResponseCallback callback) {
        post(URLConstant.URL_GET_SCENE_EXECUTING_STATUS, params, callback);
    }

    static void enableLogicScene(Map<String, Object> params, ResponseCallback callback) {
        post(URLConstant.URL_ENABLE_LOGIC_SCENE, params, callback);
    }

    static void disableLogicScene(Map<String, Object> params, ResponseCallback callback) {
        post(URLConstant.URL_DISABLE_LOGIC_SCENE, params, callback);
    }

    /**
     * Single funnel for every request in this class, so a change here affects all scene calls.
     */
    private static void post(String url, Map<String, Object> params, ResponseCallback callback) {
        NetManager.post(url, params, callback);
    }

}
