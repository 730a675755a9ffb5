/*
 * Declares the message module's cross-module entry points: ad and notice lists, unread device
 * alarms and their dialog, the unread notice count, read marking and article navigation. Results
 * go through OnResponseCallback. MessageType numbers the message kinds, and Constants holds the
 * list sources that navigation maps them onto.
 */
package cn.aldevia.message.service;

import android.app.Activity;

import cn.aldevia.api.model.userapi.message.response.ResponseUserGetMessages;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.component.base.IComponentProvider;
import cn.aldevia.message.model.ParkMessage;
import cn.aldevia.message.model.ParkMessageData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * MessageService implements this interface and mostly forwards to InfoManager, DeviceAlarmModel,
 * MessageNoticeModel and MessageCommonUtil.
 */
public interface IMessageService extends IComponentProvider {

    /**
     * 消息类型
     */
    interface MessageType {
        /**
         * 社区公告
         */
        int TYPE_SOCIAL_NOTICE = 0;
        /**
         * 设备警报
         */
        int TYPE_DEVICE_ALARM = 1;
        /**
         * 消息通知
         */
        int TYPE_MESSAGE_NOTICE = 2;
        /**
         * 广告
         */
        int TYPE_ADVERTISEMENT = 3;
        /**
         * 情景日志
         */
        int TYPE_SCENE_LOG = 4;

        /**
         * SOURCE retention removes this marker at compile time, so it only labels int parameters
         * as message types and nothing checks the value at runtime.
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface MessageTypeInt {
        }
    }

    /**
     * 公共配置
     */
    interface Constants {
        /**
         * 首页 = 社区公告
         */
        int TYPE_HOME_SOCIAL_NOTICE = 0;
        /**
         * 首页 = 广告
         */
        int TYPE_HOME_ADVERTISEMENT = 1;
        /**
         * 个人中心 = 社区公告
         */
        int TYPE_CENTER_SOCIAL_NOTICE = 10;
    }


    /**
     * 获取（首页、微服务）广告
     */
    void getAdvertisements(String projectId, int offset, int limit, OnResponseCallback<ParkMessageData> callback);


    /**
     * 获取（首页）社区公告
     */
    void getSocialNoticeList(String projectId, int offset, int limit, OnResponseCallback<ParkMessageData> callback);


    /**
     * 获取未读设备警报列表
     */
    void getUnreadDeviceAlarmList(int offset, int limit, OnResponseCallback<ResponseUserGetMessages> callback);

    /**
     * 显示设备警报的对话框
     * Activity 对话框
     */
    void showDeviceAlarmDialog(OnResponseCallback<Boolean> callback);

    /**
     * 获取消息通知的未读数量
     */
    void getUnreadMessageNoticeCount(OnResponseCallback<Integer> callback);

    /**
     * 设置文章已读
     */
    void setArticleRead(String projectId, String articleId, OnResponseCallback<String> callback);

    /**
     * 跳转文章详情
     * 跨模块
     *
     * @return true 跳转 false 未跳转
     */
    boolean navigate2ArticleDetail(Activity context, String projectId, @MessageType.MessageTypeInt int messageType, ParkMessage message);
}
