/*
 * Routes GET, POST and download requests through an app-validation step before they go to a
 * background pool. Each convenience overload narrows to one full get or post, and map parameters
 * are turned into a JSON string by JsonUtil.map2Json on the way. If validation is wanted and the
 * shared AppManager flag is false, ValidateManager.validateApp runs first. A reply with code 200
 * sets the flag and sends the request. Any other reply clears the flag and is passed to the
 * caller. Each request is then wrapped in a NetWorkDispatcher and handed to RequestThreadPool, so
 * results arrive asynchronously.
 */
package com.jd.smartcloudmobilesdk.net;

import com.jd.smartcloudmobilesdk.authorize.ValidateManager;
import com.jd.smartcloudmobilesdk.init.AppManager;
import com.jd.smartcloudmobilesdk.utils.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求调度类
 */

public class RequestClient {
    /**
     * Uses an empty-string body, no extra headers and validation switched on.
     */
    public static void get(String url, ResponseCallback resultCallback) {
        get(true, url, null, "", resultCallback);
    }

    /**
     * The map is converted to JSON in the full overload, so a null map goes to map2Json as is.
     */
    public static void get(String url, Map<String, Object> params, ResponseCallback resultCallback) {
        get(true, url, null, params, resultCallback);
    }

    public static void get(boolean needValidateApp, final String url, final Map<String, String> header, Map<String, Object> params, final ResponseCallback resultCallback) {
        get(needValidateApp, url, header, JsonUtil.map2Json(params), resultCallback);
    }

    /**
     * The validated flag lives in the AppManager singleton, so after any request gets a 200 from
     * validation, later calls go straight to sendRequest. Passing needValidateApp false skips the
     * check even while the flag is false.
     */
    public static void get(boolean needValidateApp, final String url, final Map<String, String> header, final String paramJson, final ResponseCallback resultCallback) {
        if (needValidateApp && !AppManager.getInstance().isValidated()) {
            ValidateManager.validateApp(new ResponseCallback() {
                @Override
                public void onSuccess(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // optInt yields 0 when "code" is missing or not a number, so such a reply
                        // takes the non-200 branch.
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            // Setting the flag before sendRequest means any request started after
                            // this point skips validation.
                            AppManager.getInstance().setValidated(true);
                            sendRequest("GET", url, header, paramJson, resultCallback);
                        } else {
                            AppManager.getInstance().setValidated(false);
                            if (resultCallback != null) {
                                // The caller receives the validation reply here, not a response
                                // from url. It must check the code in the JSON to tell the two
                                // apart.
                                resultCallback.onSuccess(json);
                            }
                        }

                    } catch (JSONException e) {
                        // On unparseable validation JSON the caller's callback receives onFailure.
                        e.printStackTrace();
                        if (resultCallback != null) {
                            resultCallback.onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    // A failed validation call is forwarded unchanged, and the original request is
                    // not sent.
                    if (resultCallback != null) {
                        resultCallback.onFailure(errorMessage);
                    }
                }
            });
        } else {
            sendRequest("GET", url, header, paramJson, resultCallback);
        }
    }

    public static void post(String url, ResponseCallback resultCallback) {
        post(true, url, null, "", resultCallback);
    }

    /**
     * Takes an already-built JSON body, so no map conversion happens.
     */
    public static void post(String url, String paramJson, ResponseCallback resultCallback) {
        post(true, url, null, paramJson, resultCallback);
    }

    public static void post(String url, Map<String, Object> params, ResponseCallback resultCallback) {
        post(true, url, null, params, resultCallback);
    }

    public static void post(boolean needValidateApp, String url, Map<String, String> header, Map<String, Object> params, final ResponseCallback resultCallback) {
        post(needValidateApp, url, header, JsonUtil.map2Json(params), resultCallback);
    }

    /**
     * Follows the same validation flow as get, step for step; only the "POST" type given to
     * sendRequest differs.
     */
    public static void post(boolean needValidateApp, final String url, final Map<String, String> header, final String paramJson, final ResponseCallback resultCallback) {
        if (needValidateApp && !AppManager.getInstance().isValidated()) {
            ValidateManager.validateApp(new ResponseCallback() {
                @Override
                public void onSuccess(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            AppManager.getInstance().setValidated(true);
                            sendRequest("POST", url, header, paramJson, resultCallback);
                        } else {
                            AppManager.getInstance().setValidated(false);
                            if (resultCallback != null) {
                                resultCallback.onSuccess(json);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (resultCallback != null) {
                            resultCallback.onFailure(e.getMessage());
                        }
                    }

                }

                @Override
                public void onFailure(String errorMessage) {
                    if (resultCallback != null) {
                        resultCallback.onFailure(errorMessage);
                    }
                }
            });
        } else {
            sendRequest("POST", url, header, paramJson, resultCallback);
        }
    }

    /**
     * Has no needValidateApp parameter, so an unvalidated app always goes through validateApp
     * first.
     */
    public static void downLoad(final String url, final String fileName, final String savePath, final ResponseCallback resultCallback) {
        if (!AppManager.getInstance().isValidated()) {
            ValidateManager.validateApp(new ResponseCallback() {
                @Override
                public void onSuccess(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            AppManager.getInstance().setValidated(true);
                            // Four String arguments select the download overload of sendRequest,
                            // which puts fileName and savePath where the other overload takes a
                            // header map and body.
                            sendRequest("DOWN", url, fileName, savePath, resultCallback);
                        } else {
                            AppManager.getInstance().setValidated(false);
                            if (resultCallback != null) {
                                resultCallback.onSuccess(json);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (resultCallback != null) {
                            resultCallback.onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    if (resultCallback != null) {
                        resultCallback.onFailure(errorMessage);
                    }
                }
            });
        } else {
            sendRequest("DOWN", url, fileName, savePath, resultCallback);
        }
    }

    /**
     * Headers are attached only when the map is non-null; with null, no header is set on the
     * Request here.
     */
    private static void sendRequest(String type, String url, Map<String, String> header, String paramJson, ResponseCallback resultCallback) {
        Request request = new Request(type, url, paramJson);
        if (header != null) {
            request.setUrl(url);
            request.setHeader(header);
        }
        // The dispatcher runs later on a pool thread, so this returns before any result is known
        // and the callback is invoked asynchronously.
        RequestThreadPool.execute(new NetWorkDispatcher(request, resultCallback));
    }

    /**
     * Download requests carry a file name and save path, and never a header map or JSON body.
     */
    private static void sendRequest(String type, String url, String fileName, String savePath, ResponseCallback resultCallback) {
        Request request = new Request(type, url, fileName, savePath);
        RequestThreadPool.execute(new NetWorkDispatcher(request, resultCallback));
    }

}
