/*
 * Posts warning notifications through NotificationUtil and keeps their ids so they can all be
 * cancelled together. Each notifyWarning call takes the next id from a counter that starts at
 * 10000, so warnings do not replace one another, and records that id. cancelWarning cancels every
 * recorded id and empties the list.
 */
package cn.aldevia.message.manager;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.utils.NotificationUtil;
import cn.aldevia.message.MessageAppDelegate;
import cn.aldevia.message.view.DeviceAlarmActivity;
import cn.aldevia.sdk.common.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class NotificationManager {
    private static NotificationManager instance;

    private NotificationUtil mNotificationUtil;

    private int mWarningNotifyId = 10000;

    private List<Integer> mWarningNotifyIdList = new ArrayList<>();

    public static NotificationManager getInstance() {
        if (instance == null) {
            instance = new NotificationManager();
        }
        return instance;
    }

    public NotificationManager() {
        mNotificationUtil = new NotificationUtil(MessageAppDelegate.getInstance().getApplicationContext());
    }

    public void notifyWarning(Context context, String title, String content, boolean isAlarm) {
        int appIcon = BaseApplication.getInstance().getAppConfig().getAppIcon();
        NotificationCompat.Builder builder = mNotificationUtil.getBuilder();
        builder.setSmallIcon(appIcon);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setAutoCancel(true);
        builder.setShowWhen(true);
        builder.setWhen(System.currentTimeMillis());

        Intent intent;
        // Empty content gives a null intent. Otherwise an alarm opens DeviceAlarmActivity and any
        // other warning opens the app's launch activity, both with FLAG_ACTIVITY_CLEAR_TOP.
        if (!StringUtil.isEmpty(content)) {
            if (isAlarm) {
                intent = new Intent(MessageAppDelegate.getInstance().getApplicationContext(), DeviceAlarmActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        } else {
            intent = null;
        }
        mNotificationUtil.setNotifyId(mWarningNotifyId);
        mNotificationUtil.notify(intent);
        // Records the id just used, then advances the counter. For example, the first call posts
        // and stores 10000 and leaves 10001 for the next call.
        mWarningNotifyIdList.add(mWarningNotifyId++);
    }

    public void cancelWarning() {
        for (int i = 0; i < mWarningNotifyIdList.size(); i++) {
            mNotificationUtil.cancel(mWarningNotifyIdList.get(i));
        }
        // The counter is not reset, so later warnings keep getting new ids.
        mWarningNotifyIdList.clear();
    }

}
