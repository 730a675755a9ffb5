/*
 * Registration body for the Ali push channel: it reuses app_id and device_token from
 * RequestUserRegisterPushFcm and adds android_* display options plus the noticed flag. The
 * three-argument constructor fills only appId, deviceToken and noticed, so the other strings stay
 * null unless set afterwards.
 */
package cn.aldevia.api.model.userapi.message.request;

import com.google.gson.annotations.SerializedName;

/**
 * desc   :  RequestUserRegisterPushAli
 */
public class RequestUserRegisterPushAli extends RequestUserRegisterPushFcm {

    /**
     * 告警类型
     */
    @SerializedName("android_bar_type")
    public String barType;

    /**
     * 告警等级
     */
    @SerializedName("android_bar_priority")
    public String barPriority;

    @SerializedName("android_open_type")
    public String openType;

    @SerializedName("android_open_url")
    public String openUrl;

    @SerializedName("android_activity")
    public String activity;

    @SerializedName("android_notify_type")
    public String notifyType;

    /**
     * 关闭通知
     * Push SDK客户端关闭通知标识
     */
    @SerializedName("noticed")
    public boolean noticed;

    /**
     * 构造函数
     */
    public RequestUserRegisterPushAli(String appId, String deviceToken, boolean noticed) {
        super();
        this.appId = appId;
        this.deviceToken = deviceToken;
        this.noticed = noticed;
    }

    /**
     * The no-argument form leaves noticed false and every string null.
     */
    public RequestUserRegisterPushAli() {
        super();
    }
}
