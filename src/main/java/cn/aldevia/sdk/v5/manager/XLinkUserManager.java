/*
 * Singleton that holds the signed-in user's credentials and serves as the auth provider for REST
 * and plugin calls. Each setter writes into one XLinkUser and then passes its auth string and uid
 * on to the core SDK's user authorization, so the core layer sees the change at once. Logout,
 * single-sign kick-off and token expiry all wipe credentials first, then disconnect the cloud or
 * stop the SDK. They then give the reason to the deprecated single listener, then to each listener
 * in the list. Plugin access tokens are kept apart, one per plugin type.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.restful.XLinkAuthProvider;
import cn.aldevia.restful.XLinkPluginAuthProvider;
import cn.aldevia.restful.api.plugin.PluginTypeEnum;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.http.HttpCallback;
import cn.aldevia.sdk.common.http.HttpRequest;
import cn.aldevia.sdk.common.http.HttpResponse;
import cn.aldevia.sdk.common.http.HttpRunnable;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.java.inner.PairingReadable;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.protocol.ProtocolManager;
import cn.aldevia.sdk.v5.listener.XLinkUserListener;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class XLinkUserManager implements XLinkAuthProvider, XLinkPluginAuthProvider {
    //Private Constructor
    private XLinkUserManager() {
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static class LazyHolder {
        private static final XLinkUserManager INSTANCE = new XLinkUserManager();
    }

    public static XLinkUserManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    private static final String TAG = "XLinkUserManager";

    //Member Variables
    private final XLinkUser mUser = new XLinkUser();
    /**
     * The copy-on-write list lets the logout loops iterate while other threads add or remove
     * listeners.
     */
    private List<XLinkUserListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * The deprecated single listener from setUserManagerListener; it is always told before the
     * listeners in the list.
     */
    private XLinkUserListener mListener;
    /**
     * ConcurrentHashMap rejects null keys, which is why both plugin-token methods return early on
     * a null type.
     */
    private Map<PluginTypeEnum, String> mPluginAccessTokens = new ConcurrentHashMap<>();

    @Override
    public String getPluginAppId(PluginTypeEnum type) {
        // Stays null when the SDK has no config yet.
        String appid = null;
        if (null != XLinkSDK.getConfig()) {
            appid = XLinkSDK.getConfig().getXLinkApiConfig().getPluginId(type);
        }
        return appid;
    }

    @Override
    public String getPluginAccessToken(PluginTypeEnum type) {
        if (null == type) {
            return null;
        }
        return mPluginAccessTokens.get(type);
    }

    @Override
    public void setPluginAccessToken(PluginTypeEnum type, String accessToken) {
        if (null == type) {
            return;
        }
        mPluginAccessTokens.put(type, accessToken);
    }

    public static int getCurrentUserIdIfUserInvalid(int uid) {
        // For example, uid 0 is replaced by the signed-in user's uid, while 42 is returned
        // unchanged.
        return isInvalidUserId(uid) ? getInstance().getUid() : uid;
    }

    /**
     * Only zero counts as invalid; a negative id passes as valid.
     */
    public static boolean isInvalidUserId(int uid) {
        return uid == 0;
    }

    /**
     * return a copy of user info
     */
    public XLinkUser getUser() {
        return mUser.clone();
    }

    /**
     * update the user info
     */
    public void setUser(XLinkUser aim) {
        mUser.update(aim, true);
        updateUserInstance();
    }

    public void setExpiredTime(int expiredTime) {
        mUser.setExpiredTime(expiredTime);
        updateUserInstance();
    }

    public void setCloudAuthString(String authString) {
        mUser.setAuthString(authString);
        updateUserInstance();
    }

    @Override
    public void setAccessToken(String accessToken) {
        mUser.setAccessToken(accessToken);
        updateUserInstance();
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        mUser.setRefreshToken(refreshToken);
        updateUserInstance();
    }

    public void setUid(int uid) {
        mUser.setUid(uid);
        updateUserInstance();
    }

    @Override
    public String getAccessToken() {
        return mUser.getAccessToken();
    }
    @Override
    public String getRefreshToken() {
        return mUser.getRefreshToken();
    }

    public int getExpiredTime() {
        return mUser.getExpiredTime();
    }

    public int getAppId() {
        return mUser.getAppId();
    }

    public int getUid() {
        return mUser.getUid();
    }

    public String getAuthString() {
        return mUser.getAuthString();
    }

    /**
     * remove the subscribed device info
     */
    public void removeDeviceSubscribedInfo(int appId,final int deviceId, final String deviceTag, final HttpCallback httpCallback) {
        XLog.d(TAG, "remove pairing info:" + deviceTag);
        PairingReadable pairingSession = XLinkCoreDeviceManager.getInstance().getReadablePairingSession(deviceTag);
        // A delete is requested only with a valid pairing session for the tag, a positive device
        // id and protocol version 6 or higher. Otherwise nothing is sent and httpCallback is never
        // called.
        if (pairingSession != null && pairingSession.isPairingSessionValid() && deviceId > 0 && ProtocolManager.getInstance().getProtocolVersion() >= 6) {
            // Wraps the caller's callback: each outcome is logged, then forwarded when
            // httpCallback is non-null.
            XLinkHttpProxy.getInstance().deleteDeviceSubscribedInfo(appId,deviceId).enqueue(new HttpCallback<String>() {

                @Override
                public void onSuccess(HttpRunnable<String> runnable, HttpResponse<String> httpResponse) {
                    XLog.d(TAG, "remove device pairing info success:" + deviceTag);
                    if (httpCallback != null) {
                        httpCallback.onSuccess(runnable, httpResponse);
                    }
                }

                @Override
                public void onError(HttpRunnable<String> runnable, HttpResponse<String> httpResponse, Throwable throwable) {
                    XLog.d(TAG, "remove device pairing info fail:" + deviceTag);
                    if (httpCallback != null) {
                        httpCallback.onError(runnable, httpResponse, throwable);
                    }
                }

                @Override
                public void onCancel(HttpRunnable<String> runnable, HttpRequest request) {
                    if (httpCallback != null) {
                        httpCallback.onCancel(runnable, request);
                    }
                }
            });
        }
    }

    /**
     * Add a listener to listen your autograph.
     *
     * @param listener A listener to listen your autograph,like expired events.
     */
    public void addUserListener(XLinkUserListener listener) {
        if (null != listener) {
            mListeners.add(listener);
        }
    }

    /**
     * Remove a listener of your autograph.
     */
    public void removeUserListener(XLinkUserListener listener) {
        if (null != listener) {
            mListeners.remove(listener);
        }
    }

    /**
     * @deprecated please use the method of addUserListener for most case.
     */
    @Deprecated
    public void setUserManagerListener(XLinkUserListener listener) {
        this.mListener = listener;
    }

    /**
     * Tells if current is a valid user or not.
     *
     * @return True for valid user,otherwise false.
     */
    public boolean isUserAuthorized() {
        // Authorized means a positive app id and a non-empty auth string; uid and tokens are not
        // checked.
        if (mUser.getAppId() > 0 && !StringUtil.isEmpty(mUser.getAuthString())) {
            return true;
        }
        return false;
    }

    /**
     * Exit current autograph.
     */
    public void logout() {
        // Unlike kick-off and token expiry, which call XLinkSDK.stop, a user logout only
        // disconnects the cloud.
        cleanBeforeLogout();
        XLinkSDK.disconnectCloud();
        if (null != mListener) {
            mListener.onUserLogout(XLinkUserListener.LogoutReason.USER_LOGOUT);
        }
        for (XLinkUserListener listener : mListeners) {
            listener.onUserLogout(XLinkUserListener.LogoutReason.USER_LOGOUT);
        }
    }

    /**
     * User logined by multiple devices at the same time.
     */
    void singleSignKickOff() {
        cleanBeforeLogout();
        XLinkSDK.stop();
        if (null != mListener) {
            mListener.onUserLogout(XLinkUserListener.LogoutReason.SINGLE_SIGN_KICK_OFF);
        }

        for (XLinkUserListener listener : mListeners) {
            listener.onUserLogout(XLinkUserListener.LogoutReason.SINGLE_SIGN_KICK_OFF);
        }
    }

    /**
     * call to clean a user authorization info
     */
    public void cleanBeforeLogout() {
        XLog.d(TAG, "clean user info");
        // Credentials become empty strings and uid 0 rather than null; app id and expired time are
        // kept.
        mUser.setRefreshToken("");
        mUser.setAccessToken("");
        mUser.setAuthString("");
        mUser.setUid(0);
    }

    //A method to update the core sdk auth string and uid.
    private void updateUserInstance() {
        XLinkCoreSDK.getInstance().getXLinkCoreUserAuthorize().setToken(getAuthString()).setExpireTime(getUid());
    }

    /**
     * Callback user logout with the Token Expired Reason
     */
    private void tokenExpired() {
        // Reached from onReauthorization, so any reauthorization request is treated as an expired
        // token and ends the session.
        cleanBeforeLogout();
        XLinkSDK.stop();
        if (null != mListener) {
            mListener.onUserLogout(XLinkUserListener.LogoutReason.TOKEN_EXPIRED);
        }

        for (XLinkUserListener listener : mListeners) {
            listener.onUserLogout(XLinkUserListener.LogoutReason.TOKEN_EXPIRED);
        }
    }

    @Override
    public void onReauthorization() {
        tokenExpired();
    }
}
