/*
 * Public entry point for scene ("IFTTT") operations. Each static method passes its parameter map
 * and callback unchanged to the package-private IFTTTRequest, which adds house data where needed
 * and posts to a fixed URL. Several calls write houseId (and sometimes type or version) into the
 * caller's map, so the map passed in must be mutable and is changed by the call. Results and
 * errors arrive only through the ResponseCallback.
 */
package com.jd.smartcloudmobilesdk.ifttt;

import com.jd.smartcloudmobilesdk.net.ResponseCallback;

import java.util.Map;

public class IFTTTManager {

    public static void executeScene(Map<String, Object> params, ResponseCallback callback) {
        IFTTTRequest.executeScene(params, callback);
    }

    public static void stopScene(final Map<String, Object> params, final ResponseCallback callback) {
        IFTTTRequest.stopScene(params, callback);
    }

    /**
     * The request side adds type 0 and the current houseId to params before posting.
     */
    public static void getSceneList(final Map<String, Object> params, final ResponseCallback callback) {
        IFTTTRequest.getSceneList(params, callback);
    }

    public static void getAllIFTTTDevices(final Map<String, Object> params, final ResponseCallback callback) {
        IFTTTRequest.getAllIFTTTDevices(params, callback);
    }

    public static void getIFTTTDevices(Map<String, Object> params, ResponseCallback callback) {
        IFTTTRequest.getIFTTTDevices(params, callback);
    }

    public static void checkSceneNameExist(Map<String, Object> params, ResponseCallback callback) {
        IFTTTRequest.checkSceneNameExist(params, callback);
    }

    /**
     * The request side stamps version "3.0.0" and the current houseId into params, overwriting any
     * values the caller set for those keys.
     */
    public static void createOrModifyScene(Map<String, Object> params, ResponseCallback callback) {
        IFTTTRequest.createOrModifyScene(params, callback);
    }

    public static void deleteScene(Map<String, Object> params, ResponseCallback callback) {
        IFTTTRequest.deleteScene(params, callback);
    }

    public static void getSceneExecuteRecords(Map<String, Object> params, ResponseCallback callback) {
        IFTTTRequest.getSceneExecuteRecords(params, callback);
    }

    public static void getSceneExecuteRecordDetails(Map<String, Object> params, ResponseCallback callback) {
        IFTTTRequest.getSceneExecuteRecordDetails(params, callback);
    }

    /**
     * Takes no parameters; the request is posted with a null map.
     */
    public static void getAllCityDistrictCodes(ResponseCallback callback) {
        IFTTTRequest.getAllCityDistrictCodes(callback);
    }

    public static void getDistrictCodeByLongitudeAndLatitude(Map<String, Object> params, ResponseCallback callback) {
        IFTTTRequest.getDistrictCodeByLongitudeAndLatitude(params, callback);
    }

    public static void getSceneExecutingStatus(Map<String, Object> params, ResponseCallback callback) {
        IFTTTRequest.getSceneExecutingStatus(params, callback);
    }

    public static void enableLogicScene(Map<String, Object> params, ResponseCallback callback) {
        IFTTTRequest.enableLogicScene(params, callback);
    }

    public static void disableLogicScene(Map<String, Object> params, ResponseCallback callback) {
        IFTTTRequest.disableLogicScene(params, callback);
    }

}
