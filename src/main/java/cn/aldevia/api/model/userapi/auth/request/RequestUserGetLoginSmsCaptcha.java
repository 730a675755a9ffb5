/*
 * Body requesting a login SMS captcha for a phone within a corp.
 */
package cn.aldevia.api.model.userapi.auth.request;

import com.google.gson.annotations.SerializedName;

public class RequestUserGetLoginSmsCaptcha {
    @SerializedName("corp_id")
    public String corpId;
    public String phone;
    @SerializedName("phone_zone")
    public String phoneZone;

    public RequestUserGetLoginSmsCaptcha() {
    }

    /**
     * phoneZone is not taken here and stays null unless set afterwards.
     */
    public RequestUserGetLoginSmsCaptcha(String corpId, String phone) {
        this.corpId = corpId;
        this.phone = phone;
    }
}
