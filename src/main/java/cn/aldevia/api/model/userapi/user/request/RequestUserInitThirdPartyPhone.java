/*
 * Request body setting phone, zone, nickname, verify code and password for a third-party account.
 */
package cn.aldevia.api.model.userapi.user.request;

import com.google.gson.annotations.SerializedName;

public class RequestUserInitThirdPartyPhone {

    public String phone;
    public String nickname;
    @SerializedName("phone_zone")
    public String phoneZone;
    @SerializedName("verifycode")
    public String verifyCode;
    public String password;
}
