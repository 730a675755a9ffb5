/*
 * Body asking for a password-recovery verify code to be sent to an email, with optional locale.
 */
package cn.aldevia.api.model.userapi.auth.request;

import com.google.gson.annotations.SerializedName;

public class RequestUserSendPasswordFoundBackEmailVerifyCode {
    @SerializedName("corp_id")
    public String corpId;
    public String email;
    @SerializedName("local_lang")
    public String localLang;

    public RequestUserSendPasswordFoundBackEmailVerifyCode() {
    }

    /**
     * localLang is not part of the constructor and stays null unless assigned.
     */
    public RequestUserSendPasswordFoundBackEmailVerifyCode(String corpId, String email) {
        this.corpId = corpId;
        this.email = email;
    }
}
