/*
 * Static entry points for HTTP calls. Each get, post and downLoad overload hands its arguments
 * unchanged to the matching RequestClient method, along with the caller's ResponseCallback, so
 * threading and callback behaviour come from RequestClient. getStringEntity3 stands apart: it only
 * builds a JSON request body string from a parameter map.
 */
package com.jd.smartcloudmobilesdk.net;

import com.jd.smartcloudmobilesdk.utils.JLog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetManager {

    public static void get(String url, ResponseCallback Callback){
        RequestClient.get(url,Callback);
    }
    public static void get(String url, Map<String, Object> online, ResponseCallback bindCallback) {

        RequestClient.get(url,online,bindCallback);
    }
    public static void post(String url, ResponseCallback bindCallback) {

        RequestClient.post(url,bindCallback);
    }
    public static void post(String url, String onLineJson, ResponseCallback bindCallback) {

        RequestClient.post(url,onLineJson,bindCallback);
    }
    public static void post(String url, Map<String, Object> online, ResponseCallback bindCallback) {
        RequestClient.post(url,online,bindCallback);
    }
    public static void downLoad(String url, String pkgName, String savePath, ResponseCallback callback){
        RequestClient.downLoad(url,pkgName,savePath,callback);
    }

    /**
     * Wraps the map as the value of a single "json" key, so {a=1} gives {"json":{"a":1}}, and logs
     * the result. A null map returns "". An entry that JSONObject rejects is printed and left out,
     * and an entry with a null value leaves its key out.
     */
    public static String getStringEntity3(Map<String, Object> onlineParams) {
        String params = "";
        if(onlineParams != null){
            JSONObject paramsObject = new JSONObject();
            for (Map.Entry<String, Object> entry : onlineParams.entrySet()) {
                try {
                    paramsObject.put(entry.getKey(),entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            JSONObject jsonParams = new JSONObject();
            try {
                jsonParams.put("json",paramsObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params = jsonParams.toString();
            JLog.e("请求参数==",params);
        }
        return params;
    }
}
