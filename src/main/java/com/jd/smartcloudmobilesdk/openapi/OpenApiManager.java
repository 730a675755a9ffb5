/*
 * Gives SDK code one static entry point for Open API calls, forwarding each overload unchanged to
 * OpenApiClient.post with a function id plus an empty, raw JSON or map body.
 */
package com.jd.smartcloudmobilesdk.openapi;

import com.jd.smartcloudmobilesdk.net.OpenApiClient;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;

import java.util.Map;

public class OpenApiManager {

    public static void post(String functionId, ResponseCallback responseCallback) {
        OpenApiClient.post(functionId, responseCallback);
    }

    /**
     * The jsonBody string is passed through as is, so callers such as ShoppingManager send a body
     * they have already serialised.
     */
    public static void post(String functionId, String jsonBody, ResponseCallback responseCallback) {
        OpenApiClient.post(functionId, jsonBody, responseCallback);
    }

    public static void post(String functionId, Map<String, Object> params, ResponseCallback responseCallback) {
        OpenApiClient.post(functionId, params, responseCallback);
    }

}
