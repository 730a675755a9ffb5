/*
 * Captcha request for the change-phone flow; the constructor sets only phone, so phoneZone stays
 * null unless assigned.
 */
package cn.aldevia.api.model.userapi.user.request;

import com.google.gson.annotations.SerializedName;

/**
 * 发送更换手机号的图形验证码
 */
public class RequestUserSendChangedPhoneSmsCapcha {
    public String phone;
    @SerializedName("phone_zone")
    public String phoneZone;

    public RequestUserSendChangedPhoneSmsCapcha(String phone) {
        this.phone = phone;
    }
}
