/*
 * Receives raw push intents from the cloud push library and parses the JSON body into a string
 * map. It then splits pushes by the map's type field into notifications (1) and custom messages
 * (2). Each accepted push is reported as arrived and then delivered through onNotification,
 * onNotificationReceivedInApp or onMessage. onNotification and onMessage wrap the data in
 * PushNotification or PushMessage and offer it to the processors held by PushDelegate, stopping at
 * the first one that returns true.
 */
package cn.aldevia.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.ams.common.logger.AmsLogger;
import com.alibaba.sdk.android.ams.common.securitybox.SecurityBoxService;
import com.alibaba.sdk.android.ams.common.securitybox.SecurityBoxServiceFactory;
import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.c.a;
import com.alibaba.sdk.android.push.common.util.JSONUtils;
import com.alibaba.sdk.android.push.impl.j;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.alibaba.sdk.android.push.notification.c;
import com.alibaba.sdk.android.push.notification.e;
import com.alibaba.sdk.android.push.notification.f;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends MessageReceiver {
    public static final String TAG = "devuser PushMessage";

    private static AmsLogger logger = AmsLogger.getLogger("MPS:MessageReceiver");

    /**
     * 自定义处理推送的消息
     *
     * @param context 上下文
     * @param intent  the intent
     */
    @Override
    public void onHandleCall(Context context, Intent intent) {
        // The outer catch swallows every error, so a malformed push never propagates out of the
        // receiver.
        try {
            logger.d("handle message");
            String messageId = intent.getStringExtra("id");
            logger.d("messageId:" + messageId);
            // A push whose id extra is missing or empty is dropped before the body is read.
            if (StringUtil.isEmpty(messageId)) {
                logger.e("Null messageId!");
                return;
            }

            String jsonBodyStr = intent.getStringExtra("body");
            String taskId = intent.getStringExtra("task_id");
            String extData = intent.getStringExtra("extData");

            logger.i("[AMS]msg receive:" + jsonBodyStr);

            if (StringUtil.isEmpty(jsonBodyStr)) {
                logger.e("json body is Empty!");
                return;
            }

            // If the body is not valid JSON, map stays null; the type lookup below then throws,
            // and its catch logs the error and returns, so bad JSON ends handling there.
            JSONObject jsonBody = null;
            Map<String, String> map = null;
            try {
                jsonBody = new JSONObject(jsonBodyStr);
                map = JSONUtils.toMap(jsonBody);
            } catch (JSONException e) {
                logger.e("Parse json error:", e);
            }

            int type = -1;
            try {
                // A missing or non-numeric type, for example "abc", makes parseInt throw and the
                // push is dropped; numeric types other than 1 or 2 reach the final else.
                type = Integer.parseInt(map.get("type"));
            } catch (Throwable t) {
                logger.e("Wrong message Type Define!", t);
                return;
            }
            // A true result here drops the push before it is reported or delivered.
            if (j.a().b()) {
                logger.d("[AMS]Push received in DoNotDisturb time window, ignored.");
                return;
            }
            // task_id and extData from the intent are added to the parsed map before the
            // notification or message is built, overwriting any keys of the same name from the
            // body.
            map.put("task_id", taskId);
            map.put("extData", extData);
            SecurityBoxService service = SecurityBoxServiceFactory.getSecurityBoxService();
            if(type==1){
                try {
                    String appKey = service.getAppKey();
                    c notificationMessage = e.a(context, map, appKey, messageId);
                    if(notificationMessage != null){
                        if(service!=null){
                            reportPushArrive(context, service.getMpsDeviceId(), notificationMessage.h(), type);
                        }
                        // When this condition holds, the push goes only to
                        // onNotificationReceivedInApp and handling returns; otherwise
                        // onNotification runs, and that is what offers the push to the registered
                        // processors.
                        if(!notificationMessage.u() && f.a(context)){
                            // do not build notification in app and open in app
                            logger.i("do not build notification when app in foreground");
                            onNotificationReceivedInApp(context, notificationMessage.b(), notificationMessage.c(), notificationMessage.f(), notificationMessage.a(), notificationMessage.j(), notificationMessage.e());
                            return;
                        } else {
                            onNotification(context, notificationMessage.b(), notificationMessage.c(), notificationMessage.f());
                        }
                    } else {
                        logger.e("Notify title is null or server push data Error appId =  " + appKey);
                    }
                } catch (RuntimeException e) {
                    logger.e("Notify message error:", e);
                }
            } else if(type==2){
                String appKey = service.getAppKey();
                try {
                    CPushMessage message = e.a(map, appKey, messageId);
                    // A null parse result ends handling silently, with no arrival report and no
                    // log entry.
                    if(message == null){
                        return;
                    }

                    if(service!=null){
                        reportPushArrive(context, service.getMpsDeviceId(), message.getMessageId(), type);
                    }
                    // This logging has its own catch, so a failure here still lets onMessage run.
                    try {
                        String mpsDeviceId = service.getMpsDeviceId();
                        logger.i("messageId="+message.getMessageId()+";appId="+message.getAppId()+";deviceId="+mpsDeviceId+";messageType="+"msg", (Throwable) null, 1);
                    } catch (Throwable e) {
                        logger.e("ut log error", e);
                    }

                    onMessage(context, message);
                } catch (Throwable e) {
                    logger.e("Custom message parse error:", e);
                }
            }  else {
                // Types other than 1 and 2 are logged and ignored.
                logger.e("Wrong message Type Define!");
                return;
            }
        }  catch (Throwable e) {
            logger.e("onHandleCallException", e);
        }
    }

    private void reportPushArrive(Context context, String mpsDeviceId, String messageId, int pushType){
        a cloudChannelApiHooker = a.a(context);
        // The arrival report is skipped when a.a returns null for this context.
        if(cloudChannelApiHooker!=null){
            cloudChannelApiHooker.a(mpsDeviceId, messageId, pushType);
        }
    }


    /**
     * 推送通知的回调方法
     *
     * @param context 上下文
     * @param title   标题
     * @param summary 内容
     * @param extraMap 附加字段
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.d("devuser PushMessage", "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);

        // Processors are tried in registration order, null entries are skipped, and the first one
        // returning true stops the loop; when no list was ever created, nothing runs.
        List<IPushProcessor> pushProcessors = PushDelegate.getPushProcessors();
        if (pushProcessors == null) {
            return;
        }

        // A single PushNotification instance is shared by all processors tried for this push.
        IPushNotification pushNotification = new PushNotification(title, summary, extraMap);
        for (IPushProcessor pushProcessor : pushProcessors) {
            if (pushProcessor != null && pushProcessor.processPushNotification(context, pushNotification)) {
                return;
            }
        }
    }

    /**
     * 推送消息的回调方法
     *
     * @param context 上下文
     * @param cPushMessage 推送消息
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        Log.d("devuser PushMessage", "onMessage, messageId: " + cPushMessage.getMessageId()
                + ", title: " + cPushMessage.getTitle()
                + ", content:" + cPushMessage.getContent());

        // Uses the same dispatch rule as onNotification: registration order, and the first true
        // result wins.
        List<IPushProcessor> pushProcessors = PushDelegate.getPushProcessors();
        if (pushProcessors == null) {
            return;
        }

        // Only the title, content, ids and trace info are copied, so the resulting PushMessage has
        // no extra map.
        IPushMessage pushMessage = new PushMessage(cPushMessage.getTitle(),
                cPushMessage.getContent(),
                cPushMessage.getMessageId(),
                cPushMessage.getAppId(),
                cPushMessage.getTraceInfo());

        for (IPushProcessor pushProcessor : pushProcessors) {
            if (pushProcessor != null && pushProcessor.processPushMessage(context, pushMessage)) {
                return;
            }
        }
    }
}
