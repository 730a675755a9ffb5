/*
 * Starts the SDK's login-authorization screen and routes its result back to the caller. Public
 * entry points either store credentials directly in AppManager, hand openId login to
 * AuthorizeProvider, or save a callback in the singleton's single mCallback field. In that last
 * case they launch AuthorizeActivity through startActivity, passing the login parameters as
 * extras. callbackAuthorize later delivers the auth code and state to that saved callback. In the
 * token variants, the saved callback goes on to exchange the code for an AuthToken through
 * AuthorizeProvider.
 */
package com.jd.smartcloudmobilesdk.authorize;

import android.content.Context;
import android.content.Intent;

import com.jd.smartcloudmobilesdk.init.AppManager;
import com.jd.smartcloudmobilesdk.init.JDSmartSDK;

/**
 * 授权管理类
 */
public class AuthorizeManager {

    /**
     * Only one pending callback is kept, so each authorize or smsAuthorize call replaces it and an
     * earlier caller is no longer reached. It is not cleared after callbackAuthorize runs.
     */
    private AuthorizeCallback mCallback;

    private AuthorizeManager() {

    }

    /**
     * sInstance is built when this holder class is first initialized, which happens on the first
     * getInstance call, so the instance is created lazily and only once.
     */
    private static class InstanceHolder {
        private final static AuthorizeManager sInstance = new AuthorizeManager();
    }

    public static AuthorizeManager getInstance() {
        return InstanceHolder.sInstance;
    }

    /**
     * 第三方透传授权
     *
     * @param appKey
     * @param appSecret
     * @param userPin
     */
    public void authorize(String appKey, String appSecret, String userPin) {
        // Stores the values without any network call: appKey becomes the user name, appSecret the
        // user pin and userPin the user TGT in AppManager.
        AppManager.getInstance().setUserName(appKey);
        AppManager.getInstance().setUserPin(appSecret);
        AppManager.getInstance().setUserTgt(userPin);
    }

    /**
     * 授权登录，仅需获得授权登录code时使用
     *
     * @param appKey
     * @param redirectUri
     * @param state
     * @param callback
     */
    public void authorize(String appKey, String redirectUri, String state, AuthorizeCallback callback) {
        mCallback = callback;
        // loginType "0" selects the ordinary login page, and the phone and SMS fields stay empty.
        startActivity(appKey, redirectUri, state, "0", "", "");
    }

    /**
     * 授权登录获得app_token，不使用缓存
     *
     * @param appKey
     * @param redirectUri
     * @param state
     * @param callback
     */
    public void authorize(String appKey, String redirectUri, String state, AuthTokenCallback callback) {
        authorize(false, appKey, redirectUri, state, callback);
    }

    /**
     * 授权登录获得app_token，可选择使用缓存
     *
     * @param isUseCache  是否使用缓存
     * @param appKey
     * @param redirectUri
     * @param state
     * @param callback
     */
    public void authorize(boolean isUseCache, String appKey, String redirectUri, String state, AuthTokenCallback callback) {
        // With caching on, a token saved within the last 30 days is returned at once and no screen
        // opens. If the cache is empty or expired, or callback is null, the flow falls through to
        // a fresh login.
        if (isUseCache) {
            AuthToken authToken = AuthorizeProvider.getAuthTokenCache();
            if (authToken != null && callback != null) {
                callback.onSuccess(authToken);
                return;
            }
        }
        //将AuthorizeCallback转换为AuthTokenCallback
        mCallback = new AuthorizeCallback() {
            @Override
            public void onResponse(String authCode, String state) {
                // The code returned by the login page is not handed to the caller. It is exchanged
                // for an AuthToken, which reaches callback and is also written to the cache.
                AuthorizeProvider.getAccessToken(redirectUri, authCode, state, callback);
            }
        };
        startActivity(appKey, redirectUri, state, "0", "", "");
    }

    /**
     * 短信授权登录
     *
     * @param appKey
     * @param redirectUri
     * @param state
     * @param phoneNumber    手机号
     * @param screenMatch    短信码
     * @param callback
     */
    public void smsAuthorize(String appKey, String redirectUri, String state, String phoneNumber,
                             String screenMatch, AuthorizeCallback callback) {
        mCallback = callback;
        // loginType "1" selects phone login; the phone number and SMS code are trimmed later when
        // the URL is built.
        startActivity(appKey, redirectUri, state, "1", phoneNumber, screenMatch);
    }

    /**
     * openId授权，用于静默状态，用户无感知
     *
     * @param appKey
     * @param openId
     * @param jdAccessToken
     * @param callback
     */
    public static void openIdAuthorize(String appKey, String clientId, String openId, String jdAccessToken, AuthTokenCallback callback) {
        // Runs without any screen and without touching mCallback, and the resulting token is not
        // cached.
        AuthorizeProvider.openIdAuthorize(appKey, clientId, openId, jdAccessToken, callback);
    }

    /**
     * 登录认证后，传递access_token，用于securityAuthorize或者openapi接口调用
     * 需要先认证登录后上传自己的服务，获取到auth_token后才调用此方法，否则无用
     *
     * @param accessToken
     */
    public static void registerAccessToken(String accessToken) {
        AppManager.getInstance().setAccessToken(accessToken);
    }

    /**
     * 清除auth_token的缓存
     */
    public void clearAuthTokenCache() {
        AuthorizeProvider.clearAuthTokenCache();
    }

    private void startActivity(String appKey,
                               String redirectUri,
                               String state,
                               String loginType,
                               String phoneNumber,
                               String screenMatch) {
        // If the SDK has no context, nothing is launched and the stored callback never fires.
        Context context = JDSmartSDK.getInstance().getContext();
        if (context != null) {
            Intent intent = new Intent(context, AuthorizeActivity.class);
            intent.putExtra("appKey", appKey);
            intent.putExtra("redirectUri", redirectUri);
            intent.putExtra("state", state);
            intent.putExtra("loginType", loginType);
            intent.putExtra("phoneNumber", phoneNumber);
            intent.putExtra("screenMatch", screenMatch);
            // Android requires this flag when an activity is started from a context that is not an
            // Activity, such as an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 授权回调，禁止调用
     * @param authCode
     * @param state
     */
    void callbackAuthorize(String authCode, String state) {
        // Guards against a result arriving before any authorize call has stored a callback.
        if (mCallback != null) {
            mCallback.onResponse(authCode, state);
        }
    }
}
