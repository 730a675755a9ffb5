/*
 * Keeps, in shared preferences, the id of the most recent push message the app has alerted for,
 * with a separate entry per app id. The single instance is created lazily through the holder class
 * when sInstance is first called.
 */
package cn.aldevia.smarthome_v2_android.ui.message.model;

import cn.aldevia.base.utils.SharedPreferencesUtil;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

/**
 * 管理推送消息的model
 */
public class NotificationModel {
    private static final String ALERTED_PREFIX = "ALERTED_";

    private NotificationModel() {
    }

    public static NotificationModel sInstance() {
        return NotificationModel.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final NotificationModel INSTANCE = new NotificationModel();
    }

    public void saveAlertedMessageId(String messageId) {
        // The key is the prefix plus the current app id, and each save overwrites the previous id
        // stored for that app id.
        SharedPreferencesUtil.keepShared(ALERTED_PREFIX + XLinkSDK.getUserManager().getAppId(), messageId);
    }

    public String getAlertedMessageId() {
        // Returns "" when no id has been saved for the current app id.
        return SharedPreferencesUtil.queryValue(ALERTED_PREFIX + XLinkSDK.getUserManager().getAppId(), "");
    }
}
