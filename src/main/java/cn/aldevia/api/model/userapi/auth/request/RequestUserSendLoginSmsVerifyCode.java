/*
 * Body asking for a login SMS verify code, with the captcha field for the user's answer.
 */
package cn.aldevia.api.model.userapi.auth.request;

import com.google.gson.annotations.SerializedName;

public class RequestUserSendLoginSmsVerifyCode {
    @SerializedName("corp_id")
    public String corpId;
    public String phone;
    public String captcha;
    @SerializedName("phone_zone")
    public String phoneZone;

    public RequestUserSendLoginSmsVerifyCode() {
    }

    /**
     * Leaves captcha and phoneZone null; the caller sets the captcha answer before sending.
     */
    public RequestUserSendLoginSmsVerifyCode(String corpId, String phone) {
        this.corpId = corpId;
        this.phone = phone;
    }
}
