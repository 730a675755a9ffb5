/*
 * Carries the phone and captcha for the change-phone SMS code; the constructor sets only phone, so
 * captcha and phoneZone are assigned afterwards.
 */
package cn.aldevia.api.model.userapi.user.request;

import com.google.gson.annotations.SerializedName;

/**
 * 发送更换手机号的短信验证码
 */
public class RequestUserSendChangedPhoneSmsVerifyCode {

    public String phone;
    public String captcha;
    @SerializedName("phone_zone")
    public String phoneZone;

    public RequestUserSendChangedPhoneSmsVerifyCode(String phone) {
        this.phone = phone;
    }
}
