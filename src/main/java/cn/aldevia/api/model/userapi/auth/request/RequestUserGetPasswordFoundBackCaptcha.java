/*
 * Body asking for a password-recovery captcha, addressed to either a phone or an email.
 */
package cn.aldevia.api.model.userapi.auth.request;

import com.google.gson.annotations.SerializedName;

public class RequestUserGetPasswordFoundBackCaptcha {
    @SerializedName("corp_id")
    public String corpId;
    public String phone;
    public String email;
    @SerializedName("phone_zone")
    public String phoneZone;

    public RequestUserGetPasswordFoundBackCaptcha() {
    }

    public RequestUserGetPasswordFoundBackCaptcha(String corpId, String username, boolean isEmail) {
        this.corpId = corpId;
        // The isEmail flag picks which field receives username: true fills email, and false fills
        // phone. The other field and phoneZone stay null.
        if (isEmail)
            this.email = username;
        else
            this.phone = username;
    }
}
