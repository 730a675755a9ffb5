/*
 * Declares Retrofit endpoints for a user's messages: paged listing, marking read, deleting,
 * sending, notification settings and push-token registration, each keyed by the user id in the
 * path. The three list calls share one CommonQuery.Request body. They differ only in path and in
 * the item class Gson decodes inside CommonQuery.Response: Message for all messages,
 * MessageBroadcast for broadcasts and MessageP2P for direct ones. Read and delete take String ids,
 * the same type as each message class's id field.
 */
package cn.aldevia.restful.api.app;

import cn.aldevia.restful.XLinkRestfulEnum;
import cn.aldevia.restful.api.CommonQuery;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * <p>User Messages</p>
 */
public interface UserMessageApi {

    /**
     * Item of postUserMessages. Beyond MessageP2P's fields it adds is_push, the alert name and
     * value, and index.
     */
    class Message {
        public String id;
        public String from;
        public List<String> to;
        public XLinkRestfulEnum.MessageType type;
        public String content;

        @SerializedName("notify_type")
        public XLinkRestfulEnum.NotifyType notifyType;

        @SerializedName("is_read")
        public boolean isRead;

        @SerializedName("is_push")
        public boolean isPush;

        @SerializedName("create_date")
        public String createDate;

        @SerializedName("alert_name")
        public String alertName; // for alert

        @SerializedName("alert_value")
        public String alertValue; // for alert

        /**
         * index is an int, so Gson leaves it 0 when the key is absent.
         */
        @SerializedName("index")
        public int index;
    }

    class MessageBroadcast {
        public String id;
        public String from;
        public XLinkRestfulEnum.MessageType type;
        public String content;

        @SerializedName("notify_type")
        public XLinkRestfulEnum.NotifyType notifyType;

        /**
         * Broadcast payload; the nested class carries action and message types plus title, url,
         * pushId and command.
         */
        public Broadcast broadcast;

        @SerializedName("is_read")
        public boolean isRead;

        @SerializedName("create_date")
        public String createDate;

        public static class Broadcast {

            @SerializedName("action_type")
            public XLinkRestfulEnum.BroadcastActionType actionType;

            @SerializedName("msg_type")
            public XLinkRestfulEnum.BroadcastMessageType msgType;

            public String title;
            public String url;
            public String pushId;
            public String command;
        }
    }

    class MessageP2P {
        public String id;
        public String from;
        public List<String> to;
        public XLinkRestfulEnum.MessageType type;
        public String content;

        @SerializedName("notify_type")
        public XLinkRestfulEnum.NotifyType notifyType;

        @SerializedName("is_read")
        public boolean isRead;

        @SerializedName("create_date")
        public String createDate;
    }

    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/messages")
    Call<CommonQuery.Response<Message>> postUserMessages(
            @Path("user_id") int userId,
            @Body CommonQuery.Request request);

    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/messages/broadcast")
    Call<CommonQuery.Response<MessageBroadcast>> postUserMessagesBroadcast(
            @Path("user_id") int userId,
            @Body CommonQuery.Request request);

    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/messages/p2p")
    Call<CommonQuery.Response<MessageP2P>> postUserMessagesP2P(
            @Path("user_id") int userId,
            @Body CommonQuery.Request request);

    /**
     * The varargs reach Retrofit as one String[] body, which the configured converter writes out.
     * A call with no ids sends an empty array.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/message_read")
    Call<String> postUserMessageRead(
            @Path("user_id") int userId,
            @Body String... uuids);

    /**
     * Setting and Inform match UserApi.UserInfoResponse.Setting's Message and MessageInform in
     * shape, but are sent under the keys setting and inform.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/message/setting")
    Call<String> postUserMessageSetting(
            @Path("user_id") int userId,
            @Body SettingRequest request);

    class SettingRequest {
        public List<SettingRequest.Setting> setting;
        public List<SettingRequest.Inform> inform;

        public static class Setting {
            public XLinkRestfulEnum.MessageType type;
            public boolean receive;
        }

        public static class Inform {
            public XLinkRestfulEnum.MessageInformType type;
            public boolean enable;
        }
    }

    /**
     * The body is a bare list, so the top level of the JSON is an array of type and receive pairs,
     * not an object.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/message/not_disturb")
    Call<String> postUserSendNotDisturb(
            @Path("user_id") int userId,
            @Body List<NotDisturbRequest> request);

    class NotDisturbRequest {
        public XLinkRestfulEnum.MessageType type;
        public boolean receive;
    }

    /**
     * Uses the same varargs body form as postUserMessageRead.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/message_delete")
    Call<String> postUserMessageDelete(
            @Path("user_id") int userId,
            @Body String... uuids);

    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/send_message")
    Call<String> postUserSendMessages(
            @Path("user_id") int userId,
            @Body SendMessagesRequest request);

    /**
     * receiver is an int, unlike the String from and to fields of the message classes.
     */
    class SendMessagesRequest {
        public int receiver;
        public String content;
    }

    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/alipush-register")
    Call<String> postUserRegisterAlipush(
            @Path("user_id") int userId,
            @Body RegisterAlipushRequest request);

    /**
     * Registers a device token under app_id, and postUserUnregisterAlipush removes it by app_id
     * alone. noticed is a primitive boolean, so it is always written. The String android_ keys are
     * skipped when null, under Gson's defaults.
     */
    class RegisterAlipushRequest {
        @SerializedName("app_id")
        public String appId;

        @SerializedName("device_token")
        public String deviceToken;

        @SerializedName("noticed")
        public boolean noticed;

        @SerializedName("android_notify_type")
        public XLinkRestfulEnum.PushMessageNotifyType notifyType;

        @SerializedName("android_open_type")
        public XLinkRestfulEnum.PushMessageOpenType openType;
        /*
         * 推送点击后打开的通知对应的应用activity
         */

        @SerializedName("android_activity")
        public String activity;
        /*
         * 推送点击后打开的通知对应Url
         */

        @SerializedName("android_open_url")
        public String openUrl;
        /**
         * 创建通知栏时的等级，提示音
         */
        @SerializedName("android_bar_priority")
        public String barPriority;

        /**
         * 通知栏样式
         */
        @SerializedName("android_bar_type")
        public String barType;
        /**
         * 弹窗Activity类名（弹窗样式使用）
         */
        @SerializedName("android_popup_activity")
        public String popupActivity;
    }

    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/alipush-unregister")
    Call<String> postUserUnregisterAlipush(
            @Path("user_id") int userId,
            @Body UnregisterAlipushRequest request);

    class UnregisterAlipushRequest {
        @SerializedName("app_id")
        public String appId;
    }
}
