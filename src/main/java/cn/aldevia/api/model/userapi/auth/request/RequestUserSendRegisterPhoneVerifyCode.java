/*
 * Body requesting a registration SMS verify code, with captcha, plugin id and phone zone.
 */
package cn.aldevia.api.model.userapi.auth.request;

import com.google.gson.annotations.SerializedName;

public class RequestUserSendRegisterPhoneVerifyCode {
    @SerializedName("corp_id")
    public String corpId;
    public String phone;
    public String captcha;
    @SerializedName("plugin_id")
    public String pluginId;
    @SerializedName("phone_zone")
    public String phoneZone;

    /**
     * As the only constructor, it requires corpId and phone; captcha, pluginId and phoneZone are
     * assigned afterwards.
     */
    public RequestUserSendRegisterPhoneVerifyCode(String corpId, String phone) {
        this.corpId = corpId;
        this.phone = phone;
    }
}
