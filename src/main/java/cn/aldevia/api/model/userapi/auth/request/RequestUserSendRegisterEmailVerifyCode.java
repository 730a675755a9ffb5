/*
 * Body requesting a registration verify code by email, with corp id and optional locale.
 */
package cn.aldevia.api.model.userapi.auth.request;

import com.google.gson.annotations.SerializedName;

public class RequestUserSendRegisterEmailVerifyCode {
    @SerializedName("corp_id")
    public String corpId;
    public String email;
    @SerializedName("local_lang")
    public String localLang;
}
