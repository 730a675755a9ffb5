/*
 * Body requesting a registration captcha for a phone number.
 */
package cn.aldevia.api.model.userapi.auth.request;

import com.google.gson.annotations.SerializedName;

public class RequestUserGetRegisterCaptcha {
    @SerializedName("corp_id")
    public String corpId;
    public String phone;
    @SerializedName("phone_zone")
    public String phoneZone;

    public RequestUserGetRegisterCaptcha() {
    }

    /**
     * Only corpId and phone are set; phoneZone must be assigned separately when needed.
     */
    public RequestUserGetRegisterCaptcha(String corpId, String phone) {
        this.corpId = corpId;
        this.phone = phone;
    }
}
