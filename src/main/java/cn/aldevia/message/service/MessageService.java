/*
 * Implements the cross-module message service by forwarding each call to the manager, model or
 * utility that does the work. Ad and notice lists go to InfoManager. Device alarms and the unread
 * notice count go to their model singletons. Only the unread alarm list adapts an observable
 * result into the caller's callback.
 */
package cn.aldevia.message.service;

import android.app.Activity;

import cn.aldevia.api.model.userapi.message.response.ResponseUserGetMessages;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.message.manager.InfoManager;
import cn.aldevia.message.model.DeviceAlarmModel;
import cn.aldevia.message.model.MessageNoticeModel;
import cn.aldevia.message.model.ParkMessage;
import cn.aldevia.message.model.ParkMessageData;
import cn.aldevia.message.utils.MessageCommonUtil;

public class MessageService implements IMessageService {
    @Override
    public void getAdvertisements(String projectId, int offset, int limit, OnResponseCallback<ParkMessageData> callback) {
        InfoManager.getInstance().getHomeAdvertisementList(projectId, offset, limit, callback);
    }

    @Override
    public void getSocialNoticeList(String projectId, int offset, int limit, OnResponseCallback<ParkMessageData> callback) {
        InfoManager.getInstance().getHomeSocialNoticeList(projectId, offset, limit, callback);
    }

    @Override
    public void getUnreadDeviceAlarmList(int offset, int limit, OnResponseCallback<ResponseUserGetMessages> callback) {
        // Subscribes to the model's observable and turns its success or failure into the
        // OnResponseCallback the caller passed in.
        DeviceAlarmModel.getInstance().getUnreadDeviceAlarmListOriginal(offset, limit)
            .subscribe(new DefaultApiObserver<ResponseUserGetMessages>() {
                @Override
                public void onSuccess(ResponseUserGetMessages responseUserGetMessages) {
                    // A null callback is allowed; the result is then simply dropped.
                    if(callback!=null){
                        callback.onSuccess(responseUserGetMessages);
                    }
                }

                @Override
                public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                    if(callback!=null){
                        // Passes on the error's code and description string, so callers see a
                        // failure as an int and a message.
                        callback.onFailed(error.getErrorCode(),error.getErrorDescStr());
                    }
                }
            });
    }

    @Override
    public void showDeviceAlarmDialog(OnResponseCallback<Boolean> callback) {
        DeviceAlarmModel.getInstance().checkUnreadDeviceAlarmWithShowDialog(callback);
    }

    @Override
    public void getUnreadMessageNoticeCount(OnResponseCallback<Integer> callback) {
        MessageNoticeModel.getInstance().getUnreadMessageNoticeCount(callback);
    }

    @Override
    public void setArticleRead(String projectId, String articleId, OnResponseCallback<String> callback) {
        // Articles are marked read through the same InfoManager call as messages, with the article
        // id given as the message id.
        InfoManager.getInstance().setMessageRead(projectId, articleId, callback);
    }

    @Override
    public boolean navigate2ArticleDetail(Activity context, String projectId, int messageType, ParkMessage message) {
        return MessageCommonUtil.navigate2ArticleDetail(context,projectId,messageType,message);
    }
}
