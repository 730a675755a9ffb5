/*
 * Body checking a phone's verifycode within a corp without logging in or registering.
 */
package cn.aldevia.api.model.userapi.auth.request;

import com.google.gson.annotations.SerializedName;

public class RequestUserVerifyPhoneVerifyCode {
    @SerializedName("corp_id")
    public String corpId;
    public String phone;
    public String verifycode;
    @SerializedName("phone_zone")
    public String phoneZone;

    public RequestUserVerifyPhoneVerifyCode() {
    }

    /**
     * Sets the three values the check needs; phoneZone remains null unless assigned.
     */
    public RequestUserVerifyPhoneVerifyCode(String corpId, String phone, String verifyCode) {
        this.corpId = corpId;
        this.phone = phone;
        this.verifycode = verifyCode;
    }
}
