// Stand-in for the Aliyun push SDK (not served): opens notifications from vendor channels, which do not exist here.
package com.alibaba.sdk.android.push.popup;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

public class PopupNotifyClick {
    private final OnNotificationOpenedListener listener;

    public PopupNotifyClick(OnNotificationOpenedListener listener) {
        this.listener = listener;
    }

    /** No vendor channel delivers here, so the intent never carries a vendor notification. */
    public void onCreate(Activity activity, Intent intent) {
    }

    public interface OnNotificationOpenedListener {
        void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
    }
}
