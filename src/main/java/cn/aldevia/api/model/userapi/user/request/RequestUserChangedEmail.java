/*
 * Request body for changing the email, with the verify code sent under the key verifycode.
 */
package cn.aldevia.api.model.userapi.user.request;

import com.google.gson.annotations.SerializedName;

/**
 * 修改邮箱
 */
public class RequestUserChangedEmail {
    public String email;
    @SerializedName("verifycode")
    public String verifyCode;
    public String password;
}
