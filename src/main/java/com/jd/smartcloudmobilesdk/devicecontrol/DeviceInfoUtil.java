/*
 * Stores a device's full info JSON as a file named by a cache key in the app cache directory,
 * reads it back, and merges snapshot values into stream lists. replaceSnapshot copies each
 * snapshot entry's current_value onto the stream with the same stream_id. It either edits a given
 * array or edits the cached object and writes it back. Errors are printed and give null.
 */
package com.jd.smartcloudmobilesdk.devicecontrol;

import com.jd.smartcloudmobilesdk.init.JDSmartSDK;
import com.jd.smartcloudmobilesdk.utils.CommonUtil;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DeviceInfoUtil {

    /**
     * 保存全部数据
     */
    public static void saveAllDeviceInfo(String json,String cacheKey) {
        try {
            // Both save and load build the same path from the cache key, so one key maps to
            // exactly one file.
            String filePath = new File(CommonUtil.getAppCacheDir(JDSmartSDK.getInstance().getContext()),
                    cacheKey).getAbsolutePath();
            CommonUtil.saveStringToFile(json, filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  获取所有数据
     */
    public static String getAllDeviceInfo(String cacheKey) {
        // Returns null when the path cannot be built or the file cannot be read.
        String allInfo = null;
        try {
            String filePath = new File(CommonUtil.getAppCacheDir(JDSmartSDK.getInstance().getContext()),
                    cacheKey).getAbsolutePath();
            allInfo = CommonUtil.loadStringFromFile(filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allInfo;
    }

    /**
     * With isSave, dataArray is ignored: the cached object's "streams" are merged, the whole
     * object is saved, and only {stream_id, current_value} pairs for streams that have a value are
     * returned. For example, a cached "power":"0" with snapshot "power":"1" saves "1" and returns
     * [{"stream_id":"power","current_value":"1"}]. A missing cache gives null and saves nothing.
     * Without isSave, dataArray itself is changed and returned.
     */
    public static JSONArray replaceSnapshot(JSONArray snapshotArray, JSONArray dataArray,boolean isSave,String cacheKey) {

        if (isSave) {
            try {
                JSONObject oldPropertyObject = new JSONObject(getAllDeviceInfo(cacheKey));
                JSONArray oldStreams = oldPropertyObject.optJSONArray("streams");
                oldStreams = replaceSnapshot(snapshotArray, oldStreams); // 更新原始数据缓存
                oldPropertyObject.put("streams",oldStreams);

                JSONArray resultArray = new JSONArray();
                for (int i = 0; i < oldStreams.length(); i++){
                    JSONObject oldJsonObject = oldStreams.optJSONObject(i);
                    if (oldJsonObject.opt("current_value") != null) {
                        JSONObject jsonObject = new JSONObject();
                        String stream_id = oldJsonObject.optString("stream_id");
                        jsonObject.put("stream_id",stream_id);
                        jsonObject.put("current_value",oldJsonObject.opt("current_value"));
                        resultArray.put(jsonObject);
                    }
                }

                saveAllDeviceInfo(oldPropertyObject.toString(),cacheKey); // 更新缓存数据
                return resultArray;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }else {
            return replaceSnapshot(snapshotArray,dataArray);
        }

    }

    /**
     * Compares every snapshot entry with every stream. A snapshot entry with no current_value
     * leaves its streams unchanged, and if stream_ids repeat in the snapshot, the last entry wins.
     */
    private static JSONArray replaceSnapshot(JSONArray snapshotArray, JSONArray dataArray) {
        // 更新新数据到原始数据之中进行操作
        for (int i = 0; i < snapshotArray.length(); i++) {
            JSONObject snapJo = snapshotArray.optJSONObject(i);

            for (int j = 0; j < dataArray.length(); j++) {
                JSONObject dataJo = dataArray.optJSONObject(j);
                String snapStreamID = snapJo.optString("stream_id");
                String dataStreamID = dataJo.optString("stream_id");
                if (snapStreamID.equals(dataStreamID)) {
                    if (snapJo.opt("current_value") != null) {
                        try {
                            dataJo.put("current_value", snapJo.opt("current_value"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return dataArray;
    }
}
