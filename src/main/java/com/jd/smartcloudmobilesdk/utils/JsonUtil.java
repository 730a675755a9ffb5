/*
 * Small JSON helpers: an emptiness check that treats null like an empty array, and a converter
 * from a map to JSON text.
 */
package com.jd.smartcloudmobilesdk.utils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {

    public static boolean isEmpty(JSONArray array) {
        return array == null || array.length() == 0;
    }

    /**
     * The map as a JSON object text; "{}" for null.
     */
    public static String map2Json(Map<String, Object> map) {
        if (map == null) {
            return "{}";
        }
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // JSONObject.wrap turns maps, collections and arrays into JSON types. A value it
                // cannot wrap becomes null, and put with a null value removes the key.
                object.put(entry.getKey(), JSONObject.wrap(entry.getValue()));
            }
        } catch (Exception e) {
            JLog.e(e);
        }
        return object.toString();
    }
}
