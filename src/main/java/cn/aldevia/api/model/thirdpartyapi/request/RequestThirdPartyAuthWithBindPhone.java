/*
 * Third-party login request that also binds a phone. It adds the number, its zone and the
 * verification code, which is sent under the verifycode key.
 */
package cn.aldevia.api.model.thirdpartyapi.request;

import com.google.gson.annotations.SerializedName;

/**
 * phone:手机号
 * verifycode: 手机验证码
 */
public class RequestThirdPartyAuthWithBindPhone extends RequestThirdPartyAuth {
    public String phone;
    @SerializedName("phone_zone")
    public String phoneZone;
    @SerializedName("verifycode")
    public String verifyCode;

    public RequestThirdPartyAuthWithBindPhone() {}

    /**
     * The phone zone is not set here and stays null unless it is assigned, so Gson omits it by
     * default.
     */
    public RequestThirdPartyAuthWithBindPhone(String corpId, String openId, String accessToken,
                                              int source, String phone, String verifyCode) {
        super(corpId, openId, accessToken, source);
        this.phone = phone;
        this.verifyCode = verifyCode;
    }
}
