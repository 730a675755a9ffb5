/*
 * Handles incoming push notifications. One whose parameters lack a msg_type is posted as a system
 * notification and, when the current screen is outside the listed sign-in screens, also shown as
 * an alarm dialog.
 */
package cn.aldevia.smarthome_v2_android;

import android.app.Activity;
import android.content.Context;

import cn.aldevia.base.XLinkAgent;
import cn.aldevia.message.model.DeviceAlarmModel;
import cn.aldevia.push.IPushMessage;
import cn.aldevia.push.IPushNotification;
import cn.aldevia.push.IPushProcessor;
import cn.aldevia.push.PushNotification;
import cn.aldevia.push.model.PushXLinkMessageParams;
import cn.aldevia.smarthome_v2_android.helper.SHNotificationHelper;

import java.util.Arrays;
import java.util.List;

public class SmartHomePushMessageProcessor implements IPushProcessor {
    public static final String TAG = "SmartHomePushMessageHandler";

     /**
      * Simple class names of screens where the alarm dialog is held back. Matching uses the simple
      * name only, so a class with the same name in another package also matches.
      */
     private static final List<String> UNLOGIN_ACTS = Arrays.asList(
            "SplashActivity",
            "LoginActivity",
            "RegisterActivity",
            "LoginWithVerifyActivity"
    );
    @Override
    public boolean processPushMessage(Context context, IPushMessage pushMessage) {
        return false;
    }

    @Override
    public boolean processPushNotification(Context context, IPushNotification pushNotification) {
        // The cast requires a PushNotification; any other implementation throws
        // ClassCastException.
        PushNotification notification = (PushNotification) pushNotification;
        // 没有消息类型的推送按普通通知处理
        PushXLinkMessageParams pushParams = notification.getXMessageParams();
        if (!pushParams.hasActionParamsMsgType()){
            dealMessage(context, pushNotification.getTitle(), pushNotification.getContent(), true);
            return true;
        }
        return false;
    }

    public static void dealMessage(Context context, String title, String content, boolean canAlarm){
        Activity activity = SmartHomeApplication.getInstance().getCurrentActivity();
        boolean hasLogin = XLinkAgent.getInstance().getUserManager().hasLogin();
        // When no user is logged in, nothing is shown at all.
        if (hasLogin ){
            SHNotificationHelper.getInstance().notify(context, title, content);
            if (canAlarm) {
                // A null current activity also suppresses the dialog, but the system notification
                // above is still posted.
                if (activity != null && !UNLOGIN_ACTS.contains(activity.getClass().getSimpleName())) {
                    DeviceAlarmModel.getInstance().showDeviceAlarmDialog("", title, content);
                }
            }
        }
    }
}
