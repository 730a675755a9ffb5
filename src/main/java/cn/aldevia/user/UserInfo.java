/*
 * Serializable user profile with static access to the signed-in account. The current profile lives
 * in preferences as JSON under one key: getCurrentUserInfo reads it and saveCurrentUserInfo
 * overwrites it, so edits to a read object reach storage only through a save. The signed-in id
 * comes from the XLink user manager and also keys the per-user birthday alert time. The guest
 * check combines the app flag, the login state and the guest account from the app config.
 */
package cn.aldevia.user;

import android.text.TextUtils;
import android.util.Pair;

import java.io.Serializable;
import java.util.Map;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.manager.UserManager;
import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.base.utils.SharedPreferencesUtil;

/**
 * The user's profile as the app keeps it; the static methods give the signed-in user, whose
 * profile is stored in preferences, and the guest account.
 */
public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Preference key of the whole profile JSON; each save replaces all fields at once.
     */
    private static final String KEY_CURRENT_USER_INFO = "CURRENT_USER_INFO";
    /**
     * Per-user key prefix with the signed-in user id appended, so user 100 reads and writes
     * BIRTHDAY_ALERT_TIME_STAMP_100.
     */
    private static final String KEY_BIRTHDAY_ALERT_PREFIX = "BIRTHDAY_ALERT_TIME_STAMP_";
    /**
     * Keys of the app config's dynamic parameters that hold the guest account and its password.
     */
    public static final String CONFIG_GUEST_ACCOUNT = "GUEST_VISITOR_ACCOUNT";
    public static final String CONFIG_GUEST_PASSWORD = "GUEST_VISITOR_PASSWORD";
    /**
     * The user property that holds the cloud intercom switch.
     */
    public static final String PROPERTY_CLOUD_INTERCOM_STATE = "cloud_intercom_state";

    private long userId;
    private String nickName;
    private String avatarUrl;
    private int gender;
    private String birthday;
    private String mobile;
    private String authorizeCode;
    private String wxOpenId;
    private String qqOpenId;
    private String wbOpenId;
    private String otherOpenId;
    private boolean pwdInitialized;
    private boolean cloudIntercomOn;
    /**
     * Raw custom properties. When UserInfoModel loads the profile, cloudIntercomOn is derived from
     * this map.
     */
    private Map<String, Object> property;

    /**
     * The stored profile of the signed-in user, or null before one is saved.
     */
    public static UserInfo getCurrentUserInfo() {
        return JSONHelper.fromJson(SharedPreferencesUtil.queryValue(KEY_CURRENT_USER_INFO), UserInfo.class);
    }

    public static void saveCurrentUserInfo(UserInfo userInfo) {
        // Stores the object as JSON in place of the previous profile; later edits to the object
        // need another save.
        SharedPreferencesUtil.keepShared(KEY_CURRENT_USER_INFO, JSONHelper.toJson(userInfo));
    }

    /**
     * The id of the signed-in account as the SDK keeps it, or null when nobody has signed in.
     */
    public static String getCurrentUserId() {
        return XLinkAgent.getInstance().getUserManager().getUserId();
    }

    public static String getCurrentMobile() {
        UserInfo userInfo = getCurrentUserInfo();
        // Null when no profile is stored, and also when the stored profile has no mobile.
        return userInfo == null ? null : userInfo.getMobile();
    }

    /**
     * Account (first) and password (second) of the guest visitor, from the app config.
     */
    public static Pair<String, String> getGuestAccountWithPassword() {
        // Both values default to an empty string when the app config lacks the key.
        String account = BaseApplication.getInstance().getAppConfig().getDynamicConfigParam(CONFIG_GUEST_ACCOUNT, "");
        String password = BaseApplication.getInstance().getAppConfig().getDynamicConfigParam(CONFIG_GUEST_PASSWORD, "");
        return new Pair<>(account, password);
    }

    /**
     * In guest visitor mode, true while nobody is signed in or the guest account is.
     */
    public static boolean isGuestVisitor() {
        // Checked first: with the mode off, every user counts as a regular user, signed in or not.
        if (!UserInfoModel.isNeedSupportGuestVisitorMode()) {
            return false;
        }
        UserManager userManager = XLinkAgent.getInstance().getUserManager();
        // TextUtils.equals accepts nulls on either side. E.g. with the mode on, nobody signed in
        // gives true, the guest account signed in gives true, and any other account gives false.
        return !userManager.hasLogin() || TextUtils.equals(userManager.getAccount(), getGuestAccountWithPassword().first);
    }

    /**
     * When the birthday greeting was last shown to the signed-in user; 0 for never.
     */
    public static long getBirthdayAlertTimeStamp() {
        String value = SharedPreferencesUtil.queryValue(KEY_BIRTHDAY_ALERT_PREFIX + getCurrentUserId());
        // saveBirthdayAlertTimeStamp stores the value as decimal text; an absent entry reads as 0.
        return TextUtils.isEmpty(value) ? 0 : Long.parseLong(value);
    }

    public static void saveBirthdayAlertTimeStamp(long timeStamp) {
        // Written under the key of whoever is signed in now, so each account keeps its own time.
        SharedPreferencesUtil.keepShared(KEY_BIRTHDAY_ALERT_PREFIX + getCurrentUserId(), String.valueOf(timeStamp));
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * yyyy-MM-dd, or null when not set.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAuthorizeCode(String authorizeCode) {
        this.authorizeCode = authorizeCode;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public String getWbOpenId() {
        return wbOpenId;
    }

    public void setWbOpenId(String wbOpenId) {
        this.wbOpenId = wbOpenId;
    }

    public void setOtherOpenId(String otherOpenId) {
        this.otherOpenId = otherOpenId;
    }

    /**
     * False while the account has no password of its own (e.g. made by a third-party login).
     */
    public boolean isPwdInitialized() {
        return pwdInitialized;
    }

    public void setPwdInitialized(boolean pwdInitialized) {
        this.pwdInitialized = pwdInitialized;
    }

    public boolean isCloudIntercomOn() {
        return cloudIntercomOn;
    }

    public void setCloudIntercomOn(boolean cloudIntercomOn) {
        this.cloudIntercomOn = cloudIntercomOn;
    }

    /**
     * The user's custom properties as the server keeps them; null until loaded.
     */
    public Map<String, Object> getProperty() {
        return property;
    }

    public void setProperty(Map<String, Object> property) {
        this.property = property;
    }
}
