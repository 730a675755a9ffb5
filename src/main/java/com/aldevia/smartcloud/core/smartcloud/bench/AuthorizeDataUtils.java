/*
 * Keeps, for each signed-in user, the id of the house labelled DEFAULT together with the access
 * token current at save time, as AES-encrypted JSON in the "userHouseDefault" store keyed by the
 * bare user id. saveDefaultHousesID is fed a house-info list (HouseInterfaceWrapper calls it after
 * a successful fetch). getDefaultHousesID decrypts the entry and returns the house id only when
 * the stored token equals AppManager's current token, so an entry saved under an earlier token
 * reads as null. With no user or a user id of 0, nothing is saved and null is returned.
 */
package com.aldevia.smartcloud.core.smartcloud.bench;

import android.text.TextUtils;

import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.utils.XAESUtils;
import cn.aldevia.lib.android.foundation.utils.XJSONUtils;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.foundation.utils.XSharedPreferencesUtils;
import cn.aldevia.user.UserInfo;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.jd.smartcloudmobilesdk.init.AppManager;
import com.aldevia.smartcloud.core.common.bean.HouseInfo;
import com.aldevia.smartcloud.core.common.bean.HouseLabel;
import com.aldevia.smartcloud.core.smartcloud.bean.UserDefaultHouse;

import java.util.List;

public class AuthorizeDataUtils {

    private static final String TAG = "AuthorizeDataUtils";

    /**
     * Lazily created single instance; in this class only getInstance assigns it.
     */
    public static AuthorizeDataUtils sAuthorizeDataUtils;
    /**
     * Names the preferences store; getInstance also locks on this string.
     */
    public static final String SP_NAME = "userHouseDefault";

    private AuthorizeDataUtils() {

    }

    public static AuthorizeDataUtils getInstance() {
        if (sAuthorizeDataUtils == null) {
            synchronized (SP_NAME) {
                if (sAuthorizeDataUtils == null) {
                    sAuthorizeDataUtils = new AuthorizeDataUtils();
                }
            }
        }
        return sAuthorizeDataUtils;
    }

    private XSharedPreferencesUtils getSpUtils() {
        return XSharedPreferencesUtils.getInstance(SP_NAME);
    }

    /**
     * 保存用户默认家ID
     */
    public void saveDefaultHousesID(List<HouseInfo> houseInfoList) {
        XLog.i(TAG, "----- saveDefaultHousesID() -----");
        UserInfo userInfo = UserInfo.getCurrentUserInfo();
        // Without a signed-in user there is no key to store under, so nothing is written.
        if (userInfo == null || userInfo.getUserId() == 0L) {
            return;
        }
        // Takes the first house labelled DEFAULT; if none is labelled, any earlier entry for this
        // user is left as it was, not cleared.
        Optional<HouseInfo> defaultHouseOptional = Stream.of(houseInfoList)
                .filter(houseInfo -> houseInfo.getHouseLabel() == HouseLabel.DEFAULT)
                .findFirst();
        if (defaultHouseOptional.isPresent()) {
            Long defaultHouseID = defaultHouseOptional.get().getHouseId();
            String accessToken = AppManager.getInstance().getAccessToken();
            // The token is stored with the house id so that getDefaultHousesID can reject an entry
            // after the token changes.
            String json = XJSONUtils.objToJsonStr(new UserDefaultHouse(accessToken, defaultHouseID));
            // getDefaultHousesID decrypts with the same two key arguments, so any change here must
            // be made there too.
            String encryptStr = XAESUtils.enryptToString(json, "YOUR_AES_KEY_ID",
                    "YOUR_AES_KEY");
            // One entry per user id; each save overwrites that user's previous entry.
            getSpUtils().put(String.valueOf(userInfo.getUserId()), encryptStr);
            XLog.i(TAG, "----- saveDefaultHousesID(" + userInfo.getUserId() + ") -----");
        }
    }

    /**
     * 获取用户默认家ID
     *
     * @return defaultHouseID
     */
    public Long getDefaultHousesID() {
        XLog.i(TAG, "----- getDefaultHousesID() -----");
        UserInfo userInfo = UserInfo.getCurrentUserInfo();
        if (userInfo == null || userInfo.getUserId() == 0L) {
            return null;
        }
        String encryptStr = getSpUtils().getString(String.valueOf(userInfo.getUserId()), "");
        XLog.i(TAG, "----- getDefaultHousesID(" + userInfo.getUserId() + ") -----");
        // A missing entry gives "" and the method falls through to null.
        if (!TextUtils.isEmpty(encryptStr)) {
            String json = XAESUtils.decryptToString(encryptStr, "YOUR_AES_KEY_ID", "YOUR_AES_KEY");
            UserDefaultHouse userDefaultHouse = XJSONUtils.jsonStrToObj(json, UserDefaultHouse.class);
            if (!XObjectUtils.isEmpty(userDefaultHouse)) {
                //保存的是登录时的token，需判断与当前token是否一致。
                String accessToken = AppManager.getInstance().getAccessToken();
                // Example: saved under token A, then the token becomes B, so the comparison fails
                // and null is returned even though a house id is stored.
                if (TextUtils.equals(accessToken, userDefaultHouse.getToken())) {
                    return userDefaultHouse.getHouseId();
                }
            }
        }
        return null;
    }

}
