/*
 * SMS login body pairing a phone with the verifycode it received.
 */
package cn.aldevia.api.model.userapi.auth.request;

import com.google.gson.annotations.SerializedName;

public class RequestUserSmsAuth {
    @SerializedName("corp_id")
    public String corpId;
    public String phone;
    public String verifycode;
    public String resource;
    @SerializedName("phone_zone")
    public String phoneZone;

    /**
     * resource and phoneZone are not taken here and stay null unless the caller sets them.
     */
    public RequestUserSmsAuth(String corpId, String phone, String verifyCode) {
        this.corpId = corpId;
        this.phone = phone;
        this.verifycode = verifyCode;
    }
}
