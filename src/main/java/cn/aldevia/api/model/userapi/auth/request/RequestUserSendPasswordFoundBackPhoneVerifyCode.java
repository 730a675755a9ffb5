/*
 * Body asking for a password-recovery verify code, with a captcha field. Despite the name, it can
 * address an email as well as a phone.
 */
package cn.aldevia.api.model.userapi.auth.request;

import com.google.gson.annotations.SerializedName;

public class RequestUserSendPasswordFoundBackPhoneVerifyCode {
    @SerializedName("corp_id")
    public String corpId;
    public String phone;
    public String email;
    public String captcha;
    @SerializedName("phone_zone")
    public String phoneZone;

    public RequestUserSendPasswordFoundBackPhoneVerifyCode() {
    }

    public RequestUserSendPasswordFoundBackPhoneVerifyCode(String corpId, String username, boolean isEmail) {
        this.corpId = corpId;
        // isEmail true puts username into email, and false into phone, so only one contact field
        // is filled.
        if (isEmail)
            this.email = username;
        else
            this.phone = username;
    }
}
