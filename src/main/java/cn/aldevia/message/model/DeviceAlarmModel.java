/*
 * Fetches user messages whose type equals 1 for the current app id from the user API, converts
 * them to ParkMessage lists, and marks them read. The unread query adds is_read equal to false.
 * checkUnreadDeviceAlarmWithShowDialog uses that query to take the newest unread alarm and show it
 * in a dialog, unless its id equals the one last shown; that id is kept in shared preferences per
 * app id. showDeviceAlarmDialog saves the id after showing, so the same newest alarm is not shown
 * twice in a row.
 */
package cn.aldevia.message.model;

import android.app.Activity;
import android.text.TextUtils;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.api.model.common.IQuery;
import cn.aldevia.api.model.userapi.message.UserMessage;
import cn.aldevia.api.model.userapi.message.request.RequestUserGetMessages;
import cn.aldevia.api.model.userapi.message.request.RequestUserSetAlertMessageRead;
import cn.aldevia.api.model.userapi.message.response.ResponseUserGetMessages;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.model.BaseModel;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.SharedPreferencesUtil;
import cn.aldevia.base.widgets.AlertDialog;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.modules.user.EstateUserRepository;
import cn.aldevia.message.R;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceAlarmModel extends BaseModel
{
    /**
     * Holder idiom: the single instance is built on the first getInstance call.
     */
    private static class Holder
    {
        private static final DeviceAlarmModel sInstance = new DeviceAlarmModel();
    }

    public static DeviceAlarmModel getInstance()
    {
        return Holder.sInstance;
    }

    private DeviceAlarmModel()
    {

    }

    public void getDeviceAlarmList(int start, int limit, final OnResponseCallback<List<ParkMessage>> callback)
    {
        getDeviceAlarmListObservable(start, limit)
                .subscribe(new DefaultApiObserver<ResponseUserGetMessages>() {
                       @Override
                       public void onSuccess(ResponseUserGetMessages msgRes) {
                          // A null response is passed on as a null list rather than an empty one.
                          // A null list inside a response becomes an empty list through
                          // convertList.
                          if(msgRes != null)
                          {
                              callback.onSuccess(convertList(msgRes.list));
                          }
                          else
                          {
                              callback.onSuccess(null);
                          }
                       }

                       @Override
                       public void onFail(Error error, Throwable throwable) {
                           // Failure goes through BaseModel.onCommonError with the error's code
                           // and msg. getUnreadDeviceAlarmList instead passes the error code and
                           // description straight to the callback.
                           onCommonError(error.code, error.msg, callback);
                       }
                   });
    }

    public Observable<ResponseUserGetMessages> getDeviceAlarmListObservable(int start, int limit)
    {
        RequestUserGetMessages req = new RequestUserGetMessages();
        req.offset = start;
        req.limit = limit;
        Map<String, String> order = new HashMap<>();
        // Newest first by create_date. The type filter equal to 1 is the same one the unread query
        // uses.
        order.put("create_date", "desc");
        req.order = order;
        Map<String, IQuery> queryList = new HashMap<>();
        queryList.put("type", new IQuery.Equal<>(1));
        req.query = queryList;
        // The app id from XLinkSDK's user manager is sent as a string.
        return EstateUserRepository.getInstance()
                .postUserGetMessages(String.valueOf(XLinkSDK.getUserManager().getAppId()), req);
    }

    public void getUnreadDeviceAlarmList(int start, int limit, final OnResponseCallback<DeviceAlarmResponse> callback)
    {
        getUnreadDeviceAlarmListOriginal(start, limit)
                .subscribe(new DefaultApiObserver<ResponseUserGetMessages>() {
                    @Override
                    public void onSuccess(ResponseUserGetMessages msgRes)
                    {
                        if(msgRes != null)
                        {
                            // The count is taken from the response as is, next to the converted
                            // page of messages, so it can differ from the list size.
                            callback.onSuccess(new DeviceAlarmResponse(msgRes.count, convertList(msgRes.list)));
                        }
                        else
                        {
                            callback.onSuccess(null);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        callback.onFailed(error.getErrorCode(), error.getErrorDescStr());
                    }
                });
    }

    /**
     * 检查是否有未读的设备报警，并显示另一个弹窗，显示设备报警信息
     */
    public void checkUnreadDeviceAlarmWithShowDialog(final OnResponseCallback<Boolean> callback)
    {
        // Offset 0 and limit 1 fetch only the newest unread alarm.
        getUnreadDeviceAlarmListOriginal(0, 1)
                .map(new Function<ResponseUserGetMessages, UserMessage>() {
                    @Override
                    public UserMessage apply(ResponseUserGetMessages res) throws Exception {
                        if(CommonUtil.isCollectionEmpty(res.list))
                        {
                            // Throwing turns "nothing unread" into the error path, so onFail
                            // reports false instead of showing a dialog.
                            throw new Error(4041017);
                        }

                        UserMessage message = res.list.get(0);
                        // Example: if the stored id is "a" and the newest unread alarm is still
                        // "a", it was shown before and the chain fails the same way. A new id "b"
                        // passes through.
                        if(TextUtils.equals(getAlertedMessageId(), message.id))
                        {
                            throw new Error(4041017);
                        }

                        return message;
                    }
                }).subscribe(new DefaultApiObserver<UserMessage>() {
                    // showDeviceAlarmDialog may return without showing anything when no usable
                    // activity exists, yet the callback still reports true.
                    @Override
                    public void onSuccess(UserMessage userMessage) {
                        // 弹窗
                        showDeviceAlarmDialog(userMessage.id, userMessage.alertName, userMessage.content);
                        if(callback != null) {
                            callback.onSuccess(true);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if(callback != null) {
                            // Real request failures and both thrown cases end here. All of them
                            // report false through onSuccess, never onFailed.
                            callback.onSuccess(false);
                        }
                    }
                });
    }

    public Observable<ResponseUserGetMessages> getUnreadDeviceAlarmListOriginal(int start, int limit)
    {
        RequestUserGetMessages req = new RequestUserGetMessages();
        req.offset = start;
        req.limit = limit;
        Map<String, String> order = new HashMap<>();
        order.put("create_date", "desc");
        req.order = order;
        Map<String, IQuery> queryList = new HashMap<>();
        queryList.put("type", new IQuery.Equal<>(1));
        // Same query as getDeviceAlarmListObservable, plus is_read equal to false.
        queryList.put("is_read", new IQuery.Equal<>(false));
        req.query = queryList;
        return EstateUserRepository.getInstance()
                .postUserGetMessages(String.valueOf(XLinkSDK.getUserManager().getAppId()), req);
    }


    public void setAllMessageRead(OnResponseCallback<String> callback)
    {
        // null selects the request that getMessageReadObservable builds without ids.
        setMessageRead(null, callback);
    }

    public void setMessageRead(List<String> messageIds, final OnResponseCallback<String> callback){
        getMessageReadObservable(messageIds)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        if(callback != null) {
                            callback.onSuccess(msg);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        // Failures go through onCommonError from BaseModel.
                        onCommonError(error.code, error.msg, callback);
                    }
                });
    }

    public Observable<String> getMessageReadObservable(List<String> messageIds){
        RequestUserSetAlertMessageRead messageRead = null;
        // A null list and an empty list both use the no-argument request, so setMessageRead with
        // an empty list acts like setAllMessageRead.
        if (messageIds == null || messageIds.isEmpty()){
            messageRead = new RequestUserSetAlertMessageRead();
        }else {
            messageRead = new RequestUserSetAlertMessageRead(messageIds);
        }
        return EstateUserRepository.getInstance()
                .putUserSetAlertMessageRead(String.valueOf(XLinkSDK.getUserManager().getAppId()), messageRead);
    }

    /**
     * Maps one user message to a ParkMessage, using alertName as the title and createDate as the
     * time.
     */
    public ParkMessage convert(UserMessage data)
    {
        ParkMessage message = new ParkMessage(1);
        message.setMessageTitle(data.alertName);
        message.setMessageContent(data.content);
        message.setTime(data.createDate);
        message.setRead(data.isRead);
        message.setMessageId(data.id);
        return message;
    }

    public List<ParkMessage> convertList(List<UserMessage> userMessages)
    {
        // Always returns a list, which is empty when the input is null.
        List<ParkMessage> messages = new ArrayList<>();
        if(userMessages != null)
        {
            for(UserMessage message :userMessages)
            {
                messages.add(convert(message));
            }
        }
        return messages;
    }

    /**
     * Key prefix for the last shown alarm id. With the app id appended, each app id keeps a single
     * stored value that every save overwrites.
     */
    private static final String ALERTED_PREFIX = "ALERTED_";

    private void saveAlertedMessageId(String messageId)
    {
        SharedPreferencesUtil.keepShared(ALERTED_PREFIX + XLinkSDK.getUserManager().getAppId(), messageId);
    }

    private String getAlertedMessageId()
    {
        // Defaults to "" when nothing has been saved yet.
        return SharedPreferencesUtil.queryValue(ALERTED_PREFIX + XLinkSDK.getUserManager().getAppId(), "");
    }

    /**
     * 显示未读设备报警信息
     */
    public void showDeviceAlarmDialog(String messageId, String alertName, String content)
    {
        /**
         * 检查当前activity是否仍然可用
         */
        Activity activity = BaseApplication.getInstance().getCurrentActivity();
        // With no current activity, or one that is finishing or destroyed, nothing is shown and
        // the id is not saved, so a later check can show the same alarm.
        if(   activity == null
           || activity.isFinishing()
           || activity.isDestroyed())
        {
            return;
        }

        new AlertDialog.Builder()
                .setContext(activity)
                .setAlertTypeName(alertName)
                .setAlertContent(content)
                .setButtonContent(CommonUtil.getString(R.string.i_know))
                .setOnButtonClickListener(new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build().show();
        // Saved after show, so only alarms that were put on screen are remembered.
        saveAlertedMessageId(messageId);
    }
}
