/*
 * Body for activating an email account, with corp id, email and the received verifycode.
 */
package cn.aldevia.api.model.userapi.auth.request;

import com.google.gson.annotations.SerializedName;

public class RequestUserEmailActivate {
    @SerializedName("corp_id")
    public String corpId;
    public String email;
    public String verifycode;
}
