/*
 * Sends open-API POST calls by running a NetWorkDispatcher on RequestThreadPool. When validation
 * is required and AppManager does not yet report the app as validated, app validation runs first.
 * The three short overloads always require validation and target URLConstant.URL_OPEN; the map
 * overload turns its map into JSON through JsonUtil.
 */
package com.jd.smartcloudmobilesdk.net;

import com.jd.smartcloudmobilesdk.authorize.ValidateManager;
import com.jd.smartcloudmobilesdk.init.AppManager;
import com.jd.smartcloudmobilesdk.utils.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenApiClient {

    public static void post(String method, ResponseCallback callback) {
        post(true,URLConstant.URL_OPEN, method, "", callback);
    }

    public static void post(String method, String onLineJson, final ResponseCallback callback) {
        post(true,URLConstant.URL_OPEN, method, onLineJson, callback);
    }

    public static void post(String method, Map<String, Object> param, ResponseCallback callback) {
        post(true,URLConstant.URL_OPEN, method, JsonUtil.map2Json(param), callback);
    }

    /**
     * With isValidate false, or once the app is validated, the request goes out at once. Otherwise
     * validateApp runs first. Code 200 in its JSON reply marks the app validated and sends the
     * request. Any other code marks it not validated and passes the raw reply to
     * callback.onSuccess, not onFailure. A reply that is not JSON is only printed, and callback
     * gets no call.
     */
    public static void post(boolean isValidate, final String url, final String method, final String onLineJson, final ResponseCallback callback){
        if(isValidate && !AppManager.getInstance().isValidated()){
            ValidateManager.validateApp(new ResponseCallback() {
                @Override
                public void onSuccess(String obj) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(obj);
                        int code = jsonObject.optInt("code");
                        if(code == 200){
                            AppManager.getInstance().setValidated(true);
                            sendRequest(Request.Method.POST, url, method, onLineJson, callback);
                        }else{
                            AppManager.getInstance().setValidated(false);
                            if(callback != null){
                                callback.onSuccess(obj);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String obj) {
                    if(callback != null){
                        callback.onFailure(obj);
                    }
                }
            });
        }else{
            sendRequest(Request.Method.POST, url, method, onLineJson, callback);
        }
    }

    private static void sendRequest(String method, String url, String urlMethod, String onLineJson, ResponseCallback callback){
        // The HTTP method goes in as POST, while urlMethod becomes the request's method query
        // parameter.
        OpenApiRequest Request = new OpenApiRequest(method,url,urlMethod,onLineJson);
        NetWorkDispatcher networkDispatcher = new NetWorkDispatcher(Request, callback);
        RequestThreadPool.execute(networkDispatcher);
    }
}
