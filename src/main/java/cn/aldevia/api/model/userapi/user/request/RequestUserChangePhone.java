/*
 * Request body for changing the phone number with a verify code and password; the constructor
 * leaves phoneZone null, so callers must assign it separately.
 */
package cn.aldevia.api.model.userapi.user.request;

import com.google.gson.annotations.SerializedName;

/**
 * 修改手机号
 */
public class RequestUserChangePhone {

    public String phone;
    @SerializedName("verifycode")
    public String verifyCode;
    public String password;
    @SerializedName("phone_zone")
    public String phoneZone;

    public RequestUserChangePhone(String phone, String verifyCode, String password) {
        this.phone = phone;
        this.verifyCode = verifyCode;
        this.password = password;
    }
}
