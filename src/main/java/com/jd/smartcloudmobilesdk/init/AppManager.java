/*
 * Holds the SDK's process-wide app and user identity: app key, channel, user pin/tgt, access token
 * and whether the app passed validation. A holder-idiom singleton keeps these in memory. Getters
 * turn null into an empty string, or a fixed default for the channel, so callers can concatenate
 * without null checks. The validated flag is also persisted through SpUtils under names derived
 * from the app key, so setAppKey and JDSmartSDK.init must run before isValidated or setValidated.
 * The auth helpers combine PackageUtil data with the app key and a caller-supplied time into
 * uppercase MD5 strings.
 */
package com.jd.smartcloudmobilesdk.init;

import android.text.TextUtils;

import com.jd.smartcloudmobilesdk.utils.JLog;
import com.jd.smartcloudmobilesdk.utils.Md5Util;
import com.jd.smartcloudmobilesdk.utils.PackageUtil;
import com.jd.smartcloudmobilesdk.utils.SpUtils;

public class AppManager {

    private String channel;
    private String userName;
    private String userPin;
    private String userTgt;
    private String appKey;
    private String accessToken;

    /**
     * Only a true value sticks in memory: while it is false, every isValidated call reads storage
     * again; once true, it stays true until setValidated(false).
     */
    private boolean isValidated;

    public static AppManager getInstance() {
        return InstanceHolder.sInstance;
    }

    private static class InstanceHolder {
        private static final AppManager sInstance = new AppManager();
    }

    private AppManager() {

    }

    public boolean isValidated() {
        if (!isValidated) {
            // The store name is md5(appKey + "validated") and the key is md5("validated"), with
            // default false. A flag saved under one app key is therefore never seen after the key
            // changes.
            isValidated = SpUtils.get(JDSmartSDK.getInstance().getContext(),
                    Md5Util.md5(getAppKey() + "validated"), Md5Util.md5("validated"), false);
        }
        return isValidated;
    }

    public void setValidated(boolean validated) {
        // Memory and storage are both written so a later process still sees the result through
        // isValidated.
        isValidated = validated;

        //授权结果保存到sp中
        SpUtils.put(JDSmartSDK.getInstance().getContext(),
                Md5Util.md5(getAppKey() + "validated"), Md5Util.md5("validated"), validated);
    }

    public String getChannel() {
        if (channel == null) {
            // Null means not set, so setChannel(null) brings the default back.
            return "vendor";
        }
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getUserName() {
        if (userName == null) {
            return "";
        }
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPin() {
        if (userPin == null) {
            return "";
        }
        return userPin;
    }

    public void setUserPin(String userPin) {
        this.userPin = userPin;
    }

    public String getUserTgt() {
        if (userTgt == null) {
            return "";
        }
        return userTgt;
    }

    public void setUserTgt(String userTgt) {
        this.userTgt = userTgt;
    }

    /**
     * Reads the raw fields rather than the getters; both pin and tgt must be non-empty, and
     * userName plays no part.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(userPin) && !TextUtils.isEmpty(userTgt);
    }

    public String getAppKey() {
        if (appKey == null) {
            return "";
        }
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
        // The app key value itself goes to the log.
        JLog.o("setAppKey appKey = " + this.appKey);
    }

    public String getAccessToken() {
        // Only the call is logged, never the token value.
        JLog.o("getAccessToken accessToken ");
        if (accessToken == null) {
            return "";
        }
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;

        JLog.o("setAccessToken accessToken ");
    }

    /**
     * 获取app名称
     */
    public String getAppName() {
        return PackageUtil.getAppName();
    }

    /**
     * 获取app签名摘要
     */
    public String getAppDigest() {
        return PackageUtil.getAppDigest();
    }

    /**
     * 获取app version code
     */
    public int getVersionCode() {
        return PackageUtil.getVersionCode();
    }

    /**
     * 获取app version name
     */
    public String getVersionName() {
        return PackageUtil.getVersionName();
    }

    /**
     * 获取包名
     */
    public String getPackageName() {
        return PackageUtil.getPackageName();
    }

    /**
     * 生成鉴权字段identity，规则identity=md5(pkgName+time+appKey+time)，并转成大写字母
     * pkgName：包名
     * time：时间戳
     */
    public String getAuthIdentity(String time) {
        // The time appears twice. For example, package "a.b", time "100" and key "k" hash
        // "a.b100k100", and the hex digest is uppercased.
        return Md5Util.md5(getPackageName() + time + getAppKey() + time).toUpperCase();
    }

    /**
     * 获取包签名
     */
    public String getAppSignature() {
        return PackageUtil.getAppSignature();
    }

    /**
     * 生成鉴权字段signature，规则signature=md5(appSignature+time+appKey+time)，并转成大写字母
     * appSignature：app的签名
     * time：时间戳
     */
    public String getAuthSignature(String time) {
        // Same layout as getAuthIdentity, with the app signature in place of the package name.
        return Md5Util.md5(getAppSignature() + time + getAppKey() + time).toUpperCase();
    }

    /**
     * 获取设备uuid
     */
    public String getDeviceUUID() {
        return PackageUtil.getDeviceUUID();
    }

}
