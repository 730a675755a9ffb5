/*
 * Builds the signed authorization-page URL, configures the WebView that shows it, exchanges the
 * returned auth code for an AuthToken, and keeps that token in a local 30-day cache.
 * AuthorizeManager drives it: the login page yields a code, and getAccessToken posts that code
 * through OpenApiManager. On success, getAccessToken passes the parsed token to the callback and
 * then to saveAuthTokenCache, which getAuthTokenCache reads back later. openIdAuthorize posts a
 * different API call and parses the reply the same way, but writes no cache. Cache entries are
 * kept through SpUtils under MD5-hashed file and key names, and the key includes the server
 * address.
 */
package com.jd.smartcloudmobilesdk.authorize;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.jd.smartcloudmobilesdk.init.AppManager;
import com.jd.smartcloudmobilesdk.init.JDSmartSDK;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;
import com.jd.smartcloudmobilesdk.net.URLConstant;
import com.jd.smartcloudmobilesdk.openapi.OpenApiManager;
import com.jd.smartcloudmobilesdk.utils.Base64;
import com.jd.smartcloudmobilesdk.utils.Constant;
import com.jd.smartcloudmobilesdk.utils.DateUtils;
import com.jd.smartcloudmobilesdk.utils.JLog;
import com.jd.smartcloudmobilesdk.utils.Md5Util;
import com.jd.smartcloudmobilesdk.utils.SpUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AuthorizeProvider {

    /**
     * The trailing L makes only the last multiplication long: 1000*60*60*24 = 86,400,000 still
     * fits in int, and times 30 it gives 2,592,000,000 ms (30 days), which would overflow int.
     */
    private final static long CACHE_TIMEOUT = 1000 * 60 * 60 * 24 * 30L;//缓存失效时间

    private final static String TAG = "Authorize";

    /**
     * 获取授权登录地址
     * @return
     */
    static String getAuthorizeUrl(String appKey, String redirectUri, String state, String loginType, String phoneNumber, String screenMatch) {
        Map<String, Object> map = new HashMap<>();
        map.put("plat", "Android");
        map.put("hard_platform", Build.MODEL);
        map.put("plat_version", Build.VERSION.RELEASE);//操作系统版本号
        map.put("app_version", AppManager.getInstance().getVersionName());//应用版本号
        map.put("device_id", AppManager.getInstance().getDeviceUUID());//设备标识，用于识别
        map.put("channel", AppManager.getInstance().getChannel());//渠道
        map.put("response_type", "code");//授权类型，写死的
        map.put("scope", "read");//读写权限
        map.put("view", "wap");//授权登录页面展示格式，写死的
        // Null or empty inputs become empty strings (login_type defaults to "0"), so these entries
        // are never null when they are encoded below.
        map.put("state", TextUtils.isEmpty(state) ? "" : state);//状态，原样返回
        map.put("client_id", TextUtils.isEmpty(appKey) ? "" : appKey);//app_key
        map.put("redirect_uri", TextUtils.isEmpty(redirectUri) ? "" : redirectUri);//授权回调地址，返回授权回调
        map.put("login_type", TextUtils.isEmpty(loginType) ? "0" : loginType);//0普通登陆，1手机登陆
        map.put("phone_number", !TextUtils.isEmpty(phoneNumber) ? phoneNumber.trim() : "");//如果登录方式为1必须填
        map.put("screen_match", !TextUtils.isEmpty(screenMatch) ? screenMatch.trim() : "");//如果登录方式为1必须填

        // One timestamp feeds the timestamp, identity and signature entries so the three are
        // computed from the same value.
        String timeStamp = DateUtils.getCurrentDate();
        map.put("timestamp", timeStamp);//时间戳
        map.put("identity", AppManager.getInstance().getAuthIdentity(timeStamp));//身份唯一性标志
        map.put("signature", AppManager.getInstance().getAuthSignature(timeStamp));//签名
        StringBuilder builder = new StringBuilder();
        // HashMap gives no fixed parameter order. Every value is cast to String and URL-encoded,
        // and each pair is followed by '&'.
        for (Map.Entry<String, Object> entry :map.entrySet()) {
            builder.append(entry.getKey()).append("=").append(URLEncoder.encode((String)entry.getValue()));
            builder.append("&");
        }
        String baseUrl = URLConstant.URL_AUTHORIZE;
        // Drops the final '&'; the map always holds entries here, so the builder is never empty. A
        // base URL that already contains '?' gets the parameters after '&', otherwise after '?'.
        String parameters = builder.substring(0, builder.length() - 1);
        return TextUtils.isEmpty(parameters) ? baseUrl :
                baseUrl + (baseUrl.contains("?") ? "&" : "?") + parameters;
    }

    /**
     * 设置webview规范
     * @param webView
     */
    public static void setWebView(WebView webView) {
        if(null == webView) return;
        webView.setHorizontalScrollBarEnabled(false);// 水平不显示
        webView.setVerticalScrollBarEnabled(false); // 垂直不显示

        webView.getSettings().setDisplayZoomControls(false);// 不显示缩放工具
        //不能利用双指识别缩放
        webView.getSettings().setSupportZoom(false);
        // Scripts and DOM storage are enabled for the login page, while file access, content
        // access and password saving are turned off below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setBuiltInZoomControls(false); // 不启用内置缩放装置
        webView.getSettings().setUserAgentString(getUserAgent());

        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setSavePassword(false);//防止保存密码
        // setWebContentsDebuggingEnabled exists from API 19 (KITKAT). Remote debugging follows the
        // SDK's debug-logging flag.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(com.jd.smartcloudmobilesdk.utils.JLog.isDebug);
        }
    }

    private static String getUserAgent() {
        // Produces five semicolon-separated fields: "jdsmart;android;<OS release>;<app
        // version>;<device UUID>".
        String userAgent = "jdsmart;android;" + Build.VERSION.RELEASE + ";" +
                AppManager.getInstance().getVersionName() + ";" +
                AppManager.getInstance().getDeviceUUID();
        return userAgent;
    }

    /**
     * 获取授权token
     * @param redirectUri
     * @param authorizeCode
     * @param callback
     */
    static void getAccessToken(final String redirectUri, final String authorizeCode, final String state, final AuthTokenCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // The request carries the code together with the same redirect_uri and state that the
        // login page was opened with.
        map.put("grant_type", "authorization_code");//换取token时使用
        map.put("scope", "all");
        map.put("redirect_uri", redirectUri);//授权回调地址，返回授权回调
        map.put("auth_code", authorizeCode);//授权登录后返回的code
        map.put("state", state);//状态，原样返回
        //授权换取token
        OpenApiManager.post("jingdong.smart.api.auth.codeExchangeToken", map,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // 响应中含有token，不写入日志
                        JLog.e(TAG, "getAccessToken onSuccess");
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject resp = jsonObject.optJSONObject("jingdong_smart_api_auth_codeExchangeToken_response");
                            // optInt returns 0 when "code" is missing, so a response object with
                            // no code is treated as success.
                            if (resp != null && resp.optInt("code") == 0) {//获取auth_token
                                String json = resp.optString("result");
                                AuthToken authToken = new Gson().fromJson(json, AuthToken.class);
                                // A result that parses to null reaches neither onSuccess nor
                                // onFailure.
                                if (callback != null && authToken != null) {
                                    callback.onSuccess(authToken);
                                }
                                // The raw result JSON is cached after the callback runs, even when
                                // no callback was given or the token parsed to null.
                                saveAuthTokenCache(json);//保存
                            } else {
                                if (callback != null) {
                                    callback.onFailure(response);
                                }
                            }
                        } catch (Exception e) {
                            // JSON or parse errors pass the raw response to onFailure.
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onFailure(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String response) {
                        JLog.e(TAG, "getAccessToken onFailure response = " + response);
                        if (callback != null) {
                            callback.onFailure(response);
                        }
                    }
                });
    }

    /**
     * 清除缓存
     */
    static void clearAuthTokenCache() {
        // Uses the same hashed file name as the save and read methods, so a later
        // getAuthTokenCache finds nothing.
        SpUtils.clearSp(JDSmartSDK.getInstance().getContext(), Md5Util.md5("authorize"));
    }

    /**
     * 获取缓存的登录信息，避免多次认证
     * @return
     */
    static AuthToken getAuthTokenCache() {
        try {
            // The key includes Constant.SERVER_ADDRESS, so a token cached for one server is not
            // returned for another.
            String auth = SpUtils.get(JDSmartSDK.getInstance().getContext(), Md5Util.md5("authorize"),
                    Md5Util.md5("authToken:" + Constant.SERVER_ADDRESS), "");
            // The stored form is Base64 of "<token json>&&&<save time in ms>". Any value that does
            // not split into exactly two parts yields null.
            String[] strings = new String(Base64.decode(auth)).split("&&&");
            if (strings.length == 2) {
                long time = System.currentTimeMillis() - Long.parseLong(strings[1]);
                // For example, a token saved 10 days ago gives 864,000,000 ms, which is within
                // CACHE_TIMEOUT, so it is parsed. A token saved 31 days ago, or one whose save
                // time is not earlier than now, gives null, but the stored entry itself is left in
                // place.
                if (time > 0 && time <= CACHE_TIMEOUT) {
                    return new Gson().fromJson(strings[0], AuthToken.class);
                } else {
                    return null;
                }
            }
        } catch (Exception e) {
            // Decoding, number-parsing and JSON errors all end in null rather than an exception.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存登录认证信息到本地，避免多次认证
     * @param mAuthToken
     */
    private static void saveAuthTokenCache(String mAuthToken) {
        try {
            long time = System.currentTimeMillis();
            Context context = JDSmartSDK.getInstance().getContext();
            // Appends the current time so getAuthTokenCache can age the entry, and the pair is
            // Base64-encoded before it is stored.
            String token = Base64.encodeBytes((mAuthToken + "&&&" + time).getBytes());
            SpUtils.put(context, Md5Util.md5("authorize"),
                    Md5Util.md5("authToken:" + Constant.SERVER_ADDRESS),
                    token);
        } catch (Exception e) {
            // Failures while saving are only printed; by this point the caller's callback has
            // already been told of success.
            e.printStackTrace();
        }
    }

    /**
     * openId授权
     * @param appKey
     * @param clientId
     * @param openId
     * @param jdAccessToken
     * @param callback
     */
    public static void openIdAuthorize(String appKey, String clientId, String openId, String jdAccessToken, final AuthTokenCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // The appKey argument is sent as client_id and the clientId argument as app_id.
        map.put("client_id", appKey);//云平台颁发的client id
        map.put("app_id", clientId);//应用的app id
        map.put("open_id", openId);//用户open_id，云平台根据openId关联用户信息
        map.put("jd_access_token", jdAccessToken);//jd授权过程中取得的access_token
        OpenApiManager.post("jingdong.smart.api.auth.buildAuthUserAndToken",
                map, new ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsnonObject = new JSONObject(response);
                            JSONObject object = jsnonObject.optJSONObject("jingdong_smart_api_auth_buildAuthUserAndToken_response");
                            // Parses the reply the same way getAccessToken does, but reads the
                            // buildAuthUserAndToken response. A missing code also counts as
                            // success here, and the token is not cached.
                            if (object != null && object.optInt("code") == 0) {
                                String json = object.optString("result");
                                AuthToken authToken = new Gson().fromJson(json, AuthToken.class);
                                if (callback != null && authToken != null) {
                                    callback.onSuccess(authToken);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onFailure(response);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onFailure(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String response) {
                        // Transport failures pass the raw response text straight through, without
                        // any logging here.
                        if (callback != null) {
                            callback.onFailure(response);
                        }
                    }
                });
    }
}
