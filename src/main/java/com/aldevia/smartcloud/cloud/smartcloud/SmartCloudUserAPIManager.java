/*
 * Keeps per-user platform authorization records and pushes their access tokens into the platform
 * SDK. The records form a list of AuthorizeInfoSetRsp entries, serialized to JSON, encrypted with
 * XAESUtils and stored in the "authorize_info" shared preferences under the current user's id. The
 * private load and save helpers are the only code touching that store. Each public method resolves
 * the current UserInfo, then reads, filters or replaces the list, registers or clears the SDK
 * token for the affected platform type, and posts a core authorize event through SmartCloudHelper.
 */
package com.aldevia.smartcloud.cloud.smartcloud;

import android.text.TextUtils;

import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.utils.XAESUtils;
import cn.aldevia.lib.android.foundation.utils.XJSONUtils;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.foundation.utils.XSharedPreferencesUtils;
import cn.aldevia.user.UserInfo;

import com.annimon.stream.Stream;
import com.google.gson.reflect.TypeToken;
import com.jd.smartcloudmobilesdk.authorize.AuthorizeManager;
import com.jd.smartcloudmobilesdk.flutter.JDSmartFlutter;
import com.jd.smartcloudmobilesdk.init.AppManager;
import com.jd.smartcloudmobilesdk.net.URLConstant;
import com.jd.smartcloudmobilesdk.utils.PackageUtil;
import com.aldevia.smartcloud.SmartCloudApplication;
import com.aldevia.smartcloud.SmartCloudConfig;
import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.request.AuthorizeInfoBean;
import com.aldevia.smartcloud.cloud.response.AuthorizeInfoSetRsp;
import com.aldevia.smartcloud.core.common.event.authorize.CoreAuthorizeSuccessEvent;
import com.aldevia.smartcloud.core.common.event.authorize.CoreClearAllAuthorizeEvent;
import com.aldevia.smartcloud.core.common.event.authorize.CoreClearAuthorizeEvent;
import com.aldevia.smartcloud.core.smartcloud.SmartCloudHelper;
import com.aldevia.smartcloud.cloud.common.error.CloudErrorCode;

import java.util.ArrayList;
import java.util.List;

public class SmartCloudUserAPIManager {
    private static final String TAG = "SmartCloudAPIManager";
    /**
     * Created on the first getInstance call. The class keeps no other state, so all persistent
     * data lives in the preferences store.
     */
    private static SmartCloudUserAPIManager sSmartCloudUserAPIManager;

    private SmartCloudUserAPIManager() {
    }

    /**
     * Uses double-checked creation. The unsynchronized null test skips locking once the instance
     * exists, and the second test inside the lock stops two racing first callers from each
     * building one.
     */
    public static SmartCloudUserAPIManager getInstance() {
        if (sSmartCloudUserAPIManager == null) {
            synchronized (SmartCloudUserAPIManager.class) {
                if (sSmartCloudUserAPIManager == null) {
                    sSmartCloudUserAPIManager = new SmartCloudUserAPIManager();
                }
            }
        }
        return sSmartCloudUserAPIManager;
    }

    /**
     * Returns the stored list for a user id, or a fresh ArrayList when nothing is stored. The
     * final isEmpty check also swaps in a fresh list whenever parsing yields an empty result.
     */
    private List<AuthorizeInfoSetRsp> getAuthorizeInfoList(String userId) {
        List<AuthorizeInfoSetRsp> list = new ArrayList<AuthorizeInfoSetRsp>();
        String string = XSharedPreferencesUtils.getInstance("authorize_info")
                .getString(userId, "");
        if (!TextUtils.isEmpty(string)) {
            // The stored text is ciphertext. It must be decrypted with the same helper arguments
            // that saveNewAuthorizeInfoList uses to encrypt, or the JSON parse that follows gets
            // unreadable input.
            string = XAESUtils.decryptToString(string, "smart_cloud_seed", "REPLACE_WITH_KEY");
            list = XJSONUtils.jsonStrToArrayList(string, new TypeToken<List<AuthorizeInfoSetRsp>>() {
            }.getType());
        }

        if (XObjectUtils.isEmpty(list)) {
            list = new ArrayList<AuthorizeInfoSetRsp>();
        }
        return list;
    }

    /**
     * Replaces the whole stored list for the user id, with no merge. Callers must pass the
     * complete list they want kept; passing an empty list clears every record for that user.
     */
    private void saveNewAuthorizeInfoList(String userId, List<AuthorizeInfoSetRsp> list) {
        String authorizeInfoListJsonStr = XJSONUtils.objToJsonStr(list);
        authorizeInfoListJsonStr = XAESUtils.enryptToString(authorizeInfoListJsonStr, "smart_cloud_seed", "REPLACE_WITH_KEY");
        XSharedPreferencesUtils.getInstance("authorize_info").put(userId, authorizeInfoListJsonStr);
    }

    /**
     * Hands the record's token to the SDK, then refreshes the Flutter side's network config. That
     * refresh uses the token AppManager reports after the call, plus the app key, package data and
     * base URL.
     */
    private void registerJDPlatformSDK(SmartCloudConfig config, AuthorizeInfoBean authorizeInfo) {
        AuthorizeManager.registerAccessToken(authorizeInfo.getAccessToken());
        JDSmartFlutter.updateNetConfig(config.getAppKey(), AppManager.getInstance().getAccessToken(),
                PackageUtil.getVersionName(), PackageUtil.getDeviceUUID(), PackageUtil.getPackageName(),
                PackageUtil.getAppSignature(), URLConstant.URL);
    }

    /**
     * Repeats the same refresh with an empty token, which is how a platform's authorization is
     * cleared. Any exception is printed and swallowed, so the clearing paths keep going.
     */
    private void unregisterJDPlatformSDK(SmartCloudConfig config) {
        try {
            AuthorizeManager.registerAccessToken("");
            JDSmartFlutter.updateNetConfig(config.getAppKey(), AppManager.getInstance().getAccessToken(),
                    PackageUtil.getVersionName(), PackageUtil.getDeviceUUID(), PackageUtil.getPackageName(),
                    PackageUtil.getAppSignature(), URLConstant.URL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only platform type 1 triggers SDK work. Records of any other type stay in storage but
     * register nothing.
     */
    private void registerPlatformSDK(int type, AuthorizeInfoBean authorizeInfo) {
        SmartCloudConfig config = (SmartCloudConfig) SmartCloudApplication.getInstance().getAppConfig();
        // platform 1 is the JD platform
        if (type == 1) {
            registerJDPlatformSDK(config, authorizeInfo);
        }
    }

    private void unregisterAllPlatformSDK() {
        unregisterJDPlatformSDK((SmartCloudConfig) SmartCloudApplication.getInstance().getAppConfig());
    }

    private void unregisterPlatformSDK(int type) {
        SmartCloudConfig config = (SmartCloudConfig) SmartCloudApplication.getInstance().getAppConfig();
        // platform 1 is the JD platform
        if (type == 1) {
            unregisterJDPlatformSDK(config);
        }
    }

    /**
     * Unlike getAuthorizeInfoList, an empty result is an error here: a user with no stored records
     * gets EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE.
     */
    public List<AuthorizeInfoSetRsp> getAuthorizeInfoSet() throws CloudException {
        UserInfo userInfo = UserInfo.getCurrentUserInfo();
        // A missing user or a user id of 0 counts as an expired session. It raises
        // EC_SMART_CLOUD_TOKEN_EXPIRED before storage is touched.
        if (userInfo == null || (userInfo != null && userInfo.getUserId() == 0)) {
            throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_TOKEN_EXPIRED);
        } else {
            String userId = String.valueOf(userInfo.getUserId());
            List<AuthorizeInfoSetRsp> list = getAuthorizeInfoList(userId);

            if (XObjectUtils.isEmpty(list)) {
                throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
            }

            return list;
        }
    }

    /**
     * register all platforms
     */
    public void registerAllPlatformSDK() throws CloudException {
        // Clears the SDK token first, even when the user check below then throws. A user with no
        // stored records therefore ends up with no token registered, rather than a stale one.
        unregisterAllPlatformSDK();
        UserInfo userInfo = UserInfo.getCurrentUserInfo();
        if (userInfo == null || (userInfo != null && userInfo.getUserId() == 0)) {
            throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_TOKEN_EXPIRED);
        } else {
            String userId = String.valueOf(userInfo.getUserId());
            List<AuthorizeInfoSetRsp> list = getAuthorizeInfoList(userId);
            boolean isFound = false;
            for (AuthorizeInfoSetRsp authorizeInfoSetRsp : list) {
                registerPlatformSDK(authorizeInfoSetRsp.getPlatform(), authorizeInfoSetRsp.getAuthorizeInfo());
                // isFound becomes true for any stored entry, including types that
                // registerPlatformSDK ignores. The success event thus fires whenever the list is
                // non-empty.
                isFound = true;
            }
            if (isFound) {
                CoreAuthorizeSuccessEvent coreAuthorizeSuccessEvent = CoreAuthorizeSuccessEvent.newEvent(CoreAuthorizeSuccessEvent.class, 0, 0);
                SmartCloudHelper.getInstance().post(coreAuthorizeSuccessEvent);
            }
        }
    }

    /**
     * register (user is logged).
     */
    public void registerAccessToken(int type, AuthorizeInfoBean authorizeInfo) throws CloudException {
        UserInfo userInfo = UserInfo.getCurrentUserInfo();
        if (userInfo == null || (userInfo != null && userInfo.getUserId() == 0)) {
            throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_TOKEN_EXPIRED);
        } else {
            String userId = String.valueOf(userInfo.getUserId());
            List<AuthorizeInfoSetRsp> list = getAuthorizeInfoList(userId);

            registerPlatformSDK(type, authorizeInfo);

            // Drops the old record of this platform type and then appends the new one. For
            // example, stored [{1,A},{2,B}] with type 1 and token C becomes [{2,B},{1,C}], leaving
            // exactly one record of that type.
            List<AuthorizeInfoSetRsp> newList = Stream.of(list).filter(value ->
                    value.getPlatform() != type).toList();

            newList.add(new AuthorizeInfoSetRsp(type, authorizeInfo));

            this.saveNewAuthorizeInfoList(userId, newList);

            CoreAuthorizeSuccessEvent coreAuthorizeSuccessEvent = CoreAuthorizeSuccessEvent.newEvent(CoreAuthorizeSuccessEvent.class, 0, 0);
            SmartCloudHelper.getInstance().post(coreAuthorizeSuccessEvent);

            // Registers the same token a second time, after the list has been saved and listeners
            // have been told of the success.
            registerPlatformSDK(type, authorizeInfo);
        }
    }

    /**
     * cancelAuthorize (user is logged).
     */
    public void cancelAuthorize(int type) throws CloudException {
        UserInfo userInfo = UserInfo.getCurrentUserInfo();
        // Only a null user skips the work. A user id of 0 still reads and rewrites the record
        // stored under "0".
        if (userInfo != null) {
            String userId = String.valueOf(userInfo.getUserId());
            List<AuthorizeInfoSetRsp> list = getAuthorizeInfoList(userId);
            // The SDK token is cleared before the list is rewritten. The event posted afterwards
            // carries the platform type, so listeners know which authorization went away.
            unregisterPlatformSDK(type);
            list = Stream.of(list).filter(value -> value.getPlatform() != type).toList();

            this.saveNewAuthorizeInfoList(userId, list);

            CoreClearAuthorizeEvent coreClearAuthorizeEvent = CoreClearAuthorizeEvent.newEvent(CoreClearAuthorizeEvent.class, 0, 0);
            coreClearAuthorizeEvent.setType(type);
            SmartCloudHelper.getInstance().post(coreClearAuthorizeEvent);
        }
    }

    public void cancelAllAuthorize() throws CloudException {
        UserInfo userInfo = UserInfo.getCurrentUserInfo();
        if (userInfo != null) {
            // Saving an empty list wipes every record for the user, before the SDK token is
            // cleared and the clear-all event is posted.
            this.saveNewAuthorizeInfoList(String.valueOf(userInfo.getUserId()), new ArrayList<AuthorizeInfoSetRsp>());
            unregisterAllPlatformSDK();
            CoreClearAllAuthorizeEvent coreClearAllAuthorizeEvent = CoreClearAllAuthorizeEvent.newEvent(CoreClearAllAuthorizeEvent.class, 0, 0);
            SmartCloudHelper.getInstance().post(coreClearAllAuthorizeEvent);
        }
    }

    /**
     * Any CloudException from getAuthorizeInfoSet (no valid user, or no records) is absorbed, and
     * an empty list is serialized instead. The result is the XJSONUtils JSON form that
     * registerAllPlatformSDKByDecryptString parses back.
     */
    public String getAuthorizeInfoEncryptString() throws CloudException {
        List<AuthorizeInfoSetRsp> list;
        try {
            list = this.getAuthorizeInfoSet();
        } catch (CloudException e) {
            list = new ArrayList<AuthorizeInfoSetRsp>();
        }
        return XJSONUtils.objToJsonStr(list);
    }

    public void registerAllPlatformSDKByDecryptString(String decrypt) throws CloudException {
        UserInfo userInfo = UserInfo.getCurrentUserInfo();
        if (userInfo == null || (userInfo != null && userInfo.getUserId() == 0)) {
            throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_TOKEN_EXPIRED);
        } else {
            String userId = String.valueOf(userInfo.getUserId());
            // Logs only the length of the incoming text, never its content.
            XLog.e(TAG, "decrypt length = " + (decrypt == null ? 0 : decrypt.length()));
            List<AuthorizeInfoSetRsp> list;
            // Null or empty text, and text that parses to no entries, both raise
            // EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE. Nothing is saved in either case.
            if (TextUtils.isEmpty(decrypt)) {
                throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
            } else {
                list = XJSONUtils.jsonStrToArrayList(decrypt, new TypeToken<List<AuthorizeInfoSetRsp>>() {
                }.getType());
            }
            if (XObjectUtils.isEmpty(list)) {
                throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
            }

            // The parsed list replaces the stored one before any SDK call. The old token is then
            // cleared and each entry registered, in the same order as registerAllPlatformSDK.
            this.saveNewAuthorizeInfoList(userId, list);
            unregisterAllPlatformSDK();
            boolean isFound = false;
            for (AuthorizeInfoSetRsp authorizeInfoSetRsp : list) {
                registerPlatformSDK(authorizeInfoSetRsp.getPlatform(), authorizeInfoSetRsp.getAuthorizeInfo());
                isFound = true;
            }
            if (isFound) {
                CoreAuthorizeSuccessEvent coreAuthorizeSuccessEvent = CoreAuthorizeSuccessEvent.newEvent(CoreAuthorizeSuccessEvent.class, 0, 0);
                SmartCloudHelper.getInstance().post(coreAuthorizeSuccessEvent);
            }
        }
    }

}
