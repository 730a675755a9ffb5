/*
 * Posts warning notifications, each under its own ID, and can later cancel all of them.
 * notifyWarning takes IDs counting up from 20000 and records each one. cancelWarning walks that
 * record, cancels each ID through the shared NotificationUtil, and empties the list. getInstance
 * creates the instance on first use.
 */
package cn.aldevia.park.common.manager;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.utils.NotificationUtil;
import cn.aldevia.park.MyApp;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.service.band.view.BandServiceActivity;

import java.util.ArrayList;
import java.util.List;

public class NotificationManager {
    private static NotificationManager instance;

    /**
     * Next ID to use. It goes up after each post so that successive warnings do not replace one
     * another.
     */
    private int mWarningNotifyId = 20000;
    /**
     * IDs posted since the last cancelWarning call, kept in posting order.
     */
    private List<Integer> mWarningNotifyIdList;
    private NotificationUtil mNotificationUtil;

    public NotificationManager(){
        mWarningNotifyIdList = new ArrayList<>();
        mNotificationUtil = new NotificationUtil(MyApp.getInstance().getApplicationContext());
    }

    public static NotificationManager getInstance(){
        if(instance == null){
            instance = new NotificationManager();
        }
        return instance;
    }

    /**
     * 下发报警通知
     */
    public void notifyWarning(Context ctx, String title, String content, boolean hasClick){
        // Every warning shares the app icon from the app config and shows a timestamp. The
        // notification is auto-cancelled when tapped.
        int res = BaseApplication.getInstance().getAppConfig().getAppIcon();
        NotificationCompat.Builder builder = mNotificationUtil.getBuilder();
        builder.setSmallIcon(res);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setAutoCancel(true);
        builder.setShowWhen(true);
        builder.setWhen(System.currentTimeMillis());
        Intent intent = null;
        // With empty content the intent stays null and is passed to notify as it is.
        if (!StringUtil.isEmpty(content)) {
            // A title containing 围栏 opens BandServiceActivity. Any other title relaunches the
            // app's own launch activity. Both intents get FLAG_ACTIVITY_CLEAR_TOP.
            if(title.contains("围栏") ){
                intent = new Intent(MyApp.getInstance().getApplicationContext(), BandServiceActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }else{
                intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }
        mNotificationUtil.setNotifyId(mWarningNotifyId);
        mNotificationUtil.notify(intent);
        // Records the ID just used, then advances the counter. For example, the first call posts
        // and stores 20000, and the next posts and stores 20001.
        mWarningNotifyIdList.add(mWarningNotifyId++);
    }

    /**
     * 取消所有通知
     */
    public void cancelWarning(){
        // Cancels only IDs that this instance posted. The counter is not reset, so IDs after a
        // cancel keep climbing instead of being reused.
        for(int i=0;i<mWarningNotifyIdList.size();i++){
            mNotificationUtil.cancel(mWarningNotifyIdList.get(i));
        }
        mWarningNotifyIdList.clear();
    }
}
