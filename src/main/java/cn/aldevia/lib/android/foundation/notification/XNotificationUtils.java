/*
 * Clears every notification this app has posted, through the NotificationManager of the
 * application that XUtils.getApp returns.
 */
package cn.aldevia.lib.android.foundation.notification;

import android.app.NotificationManager;
import android.content.Context;

import cn.aldevia.lib.android.foundation.utils.XUtils;

public class XNotificationUtils {

    private XNotificationUtils() {
    }

    /**
     * Removes every notification this app shows.
     */
    public static void cancelAll() {
        NotificationManager nm = (NotificationManager) XUtils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, in which case nothing is cancelled.
        if (nm != null) {
            nm.cancelAll();
        }
    }
}
