/*
 * Registration request that sends an email together with the verifycode the user received, along
 * with password, nickname and source.
 */
package cn.aldevia.api.model.userapi.auth.request;

import com.google.gson.annotations.SerializedName;

public class RequestUserEmailVerifyCodeRegister {
    public String email;
    public String nickname;
    @SerializedName("corp_id")
    public String corpId;
    public String verifycode;
    public String password;
    public int source;
    @SerializedName("local_lang")
    public String localLang;

    public RequestUserEmailVerifyCodeRegister() {
    }

    /**
     * Fills every field except localLang, which the caller assigns when a language is needed.
     */
    public RequestUserEmailVerifyCodeRegister(String email, String nickname, String corpId, String verifyCode, String password, int source) {
        this.email = email;
        this.nickname = nickname;
        this.corpId = corpId;
        this.verifycode = verifyCode;
        this.password = password;
        this.source = source;
    }
}
