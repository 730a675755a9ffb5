/*
 * Phone registration request combining the SMS verifycode with password, nickname and optional
 * certificate, birth-date, plugin and locale fields.
 */
package cn.aldevia.api.model.userapi.auth.request;

import com.google.gson.annotations.SerializedName;

public class RequestUserPhoneVerifyCodeRegister {
    @SerializedName("corp_id")
    public String corpId;
    public String phone;
    public String password;
    public String nickname;
    @SerializedName("certificate_type")
    public String certificateType;
    /**
     * certificate_type and certificate_no are both Strings here, while UserBaseInfo reads
     * certificate_type back as an int.
     */
    @SerializedName("certificate_no")
    public String certificateNo;
    @SerializedName("birth_date")
    public String birthDate;
    @SerializedName("plugin_id")
    public String pluginId;
    public String verifycode;
    public int source;
    @SerializedName("phone_zone")
    public String phoneZone;
    @SerializedName("local_lang")
    public String localLang;

    public RequestUserPhoneVerifyCodeRegister() {
    }

    /**
     * The parameter order (phone, nickname, corpId, verifyCode, password, source) matches the
     * email variant, and the remaining optional fields stay null.
     */
    public RequestUserPhoneVerifyCodeRegister(String phone, String nickname, String corpId, String verifyCode, String password, int source) {
        this.phone = phone;
        this.nickname = nickname;
        this.corpId = corpId;
        this.verifycode = verifyCode;
        this.password = password;
        this.source = source;
    }
}
