/*
 * Posts local alert notifications through one NotificationUtil built on the application context.
 * Each notify call fills its builder with the app icon, title, text and current time. Each alert
 * gets a fresh id, counting up from 10000, and every id used is recorded in a list.
 */
package cn.aldevia.smarthome_v2_android.helper;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.utils.NotificationUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地推送告警
 */

public class SHNotificationHelper {

    private static SHNotificationHelper instance;
    private NotificationUtil mNotificationUtil;
    private int mWarningNotifyId = 10000;
    private List<Integer> mWarningNotifyIdList = new ArrayList<>();

    /**
     * The constructor is also public, so any separate instance keeps its own id counter and list,
     * each starting again at 10000.
     */
    public static SHNotificationHelper getInstance(){
        if (instance == null){
            instance = new SHNotificationHelper();
        }
        return instance;
    }

    public SHNotificationHelper(){
        mNotificationUtil = new NotificationUtil(SmartHomeApplication.getInstance().getApplicationContext());
    }

    public void notify(Context context, String title, String alert) {
        int icon = BaseApplication.getInstance().getAppConfig().getAppIcon();
        NotificationCompat.Builder mBuilder = mNotificationUtil.getBuilder();
        mBuilder.setSmallIcon(icon);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(alert);
        mBuilder.setAutoCancel(true);
        mBuilder.setShowWhen(true);
        mBuilder.setWhen(System.currentTimeMillis());

        Intent resultIntent = null;
        // Only a non-empty alert gets a tap intent, which relaunches the app's launch activity and
        // clears the activities above it. With an empty alert, null is passed to NotificationUtil
        // instead.
        if(!StringUtil.isEmpty(alert)){
            resultIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // 创建并设置点击通知后打开的界面作为返回栈的开始
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        mNotificationUtil.setNotifyId(mWarningNotifyId);
        mNotificationUtil.notify(resultIntent);

        // 记录已发出的notifyId
        mWarningNotifyIdList.add(mWarningNotifyId ++);
    }

}
