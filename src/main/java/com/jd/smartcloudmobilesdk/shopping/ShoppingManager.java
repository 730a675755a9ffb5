/*
 * Turns a voice query or a page request into a JSON string and posts it through OpenApiManager
 * under a function id. skillRequest and pageRequest each build their body with a private builder,
 * log it through JLog.o (visible only when developer logging is on), then post it, with the
 * server's reply going to the caller's callback. Neither builder throws: any failure while
 * building is printed and the body becomes null, and that null is still handed on to the post
 * call.
 */
package com.jd.smartcloudmobilesdk.shopping;

import android.text.TextUtils;

import com.jd.smartcloudmobilesdk.init.AppManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;
import com.jd.smartcloudmobilesdk.openapi.OpenApiManager;
import com.jd.smartcloudmobilesdk.utils.JLog;

import org.json.JSONObject;

public class ShoppingManager {

    /**
     * Convenience overload that fixes the function id and otherwise behaves exactly like the
     * three-argument version.
     */
    public static void skillRequest(final SkillRequestItem skillRequestItem, ResponseCallback
            responseCallback) {
        skillRequest("jd.smart.open.alpha.car.skillRequest", skillRequestItem, responseCallback);
    }

    public static void skillRequest(String functionId, final SkillRequestItem
            skillRequestItem,
                                    ResponseCallback responseCallback) {
        // A null skillRequestItem does not throw here, because the resulting NullPointerException
        // is caught inside the builder and params comes back null.
        String params = buildSkillRequestParams(skillRequestItem);
        JLog.o("skillRequest params:\n " + params);
        OpenApiManager.post(functionId, params, responseCallback);
    }

    public static void pageRequest(PageRequestItem pageRequestItem, ResponseCallback
            responseCallback) {
        String params = buildPageRequestParams(pageRequestItem);
        JLog.o("pageRequest params:\n " + params);
        OpenApiManager.post("jd.smart.open.alpha.pageRequestHandle", params, responseCallback);
    }

    /**
     * Nests four objects under one root, {device, payload, request, session, version}, reading
     * every value from the item's getters. When the item has no session or request id, those
     * getters return a new random UUID, so each call without set ids sends fresh ones.
     */
    private static String buildSkillRequestParams(SkillRequestItem skillRequestItem) {
        try {
            JSONObject objDevice = new JSONObject();
            objDevice.put("pid", skillRequestItem.getPid());
            objDevice.put("deviceId", skillRequestItem.getDeviceId());
            objDevice.put("ipAddress", skillRequestItem.getClientIp());

            JSONObject objPayload = new JSONObject();
            objPayload.put("text", skillRequestItem.getAsrText());

            JSONObject objRequest = new JSONObject();
            objRequest.put("name", "Query");
            objRequest.put("namespace", "Dialog");
            objRequest.put("requestId", skillRequestItem.getRequestId());
            // The timestamp is taken when the body is built, so rebuilding the same item gives a
            // different value.
            objRequest.put("timestamp", System.currentTimeMillis());

            JSONObject objSession = new JSONObject();
            // The session is always sent as not new, even when getSessionId has just generated the
            // id.
            objSession.put("new", false);
            objSession.put("sessionId", skillRequestItem.getSessionId());

            JSONObject objParam = new JSONObject();
            objParam.put("device", objDevice);
            objParam.put("payload", objPayload);
            objParam.put("request", objRequest);
            objParam.put("session", objSession);
            objParam.put("version", "1.0");
            return objParam.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Builds a flat object with the page fields, the fixed version "1.0", an extend object and the
     * app key. It returns null if any step throws, because result keeps its initial value.
     */
    private static String buildPageRequestParams(PageRequestItem pageRequestItem) {
        String result = null;
        try {
            JSONObject objExtend = new JSONObject();
            objExtend.put("javs_skill", "jd.alpha.skill.YOUR_SKILL_ID");
            // curSku is added only for a non-empty sku, so a null or "" sku leaves the key out of
            // extend rather than sending an empty value.
            if (!TextUtils.isEmpty(pageRequestItem.getSku())) {
                objExtend.put("curSku", pageRequestItem.getSku());
            }

            JSONObject objParam = new JSONObject();
            objParam.put("functionId", pageRequestItem.getFunctionId());
            objParam.put("deviceId", pageRequestItem.getDeviceId());
            objParam.put("client_ip", pageRequestItem.getClientIp());
            objParam.put("sequence", pageRequestItem.getSequence());
            objParam.put("sessionId", pageRequestItem.getSessionId());
            objParam.put("version", "1.0");
            objParam.put("extend", objExtend);
            // The app key is read from the AppManager singleton at build time, so it must already
            // be set before pageRequest is called.
            objParam.put("appKey", AppManager.getInstance().getAppKey());
            result = objParam.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

}
