/*
 * Change-phone request body with no password field; the constructor sets only phone and
 * verifyCode, and phoneZone stays null unless assigned.
 */
package cn.aldevia.api.model.userapi.user.request;

import com.google.gson.annotations.SerializedName;

/**
 * 修改手机号
 */
public class RequestUserChangePhoneWithoutPassword {

    public String phone;
    @SerializedName("verifycode")
    public String verifyCode;
    @SerializedName("phone_zone")
    public String phoneZone;

    public RequestUserChangePhoneWithoutPassword(String phone, String verifyCode) {
        this.phone = phone;
        this.verifyCode = verifyCode;
    }
}
