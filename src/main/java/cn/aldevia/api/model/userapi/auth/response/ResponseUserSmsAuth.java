/*
 * Adds the is_register flag to every field inherited from ResponseUserAuth.
 */
package cn.aldevia.api.model.userapi.auth.response;

import com.google.gson.annotations.SerializedName;

public class ResponseUserSmsAuth extends ResponseUserAuth {
    @SerializedName("is_register")
    public boolean isRegister;//当用户第一次登陆时，表示注册并登陆
}
