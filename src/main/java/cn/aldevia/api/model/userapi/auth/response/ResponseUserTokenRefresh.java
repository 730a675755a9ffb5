/*
 * Holds refreshed tokens; unlike ResponseUserAuth, expire_in is typed as a String here, so its
 * seconds value must be parsed before any arithmetic.
 */
package cn.aldevia.api.model.userapi.auth.response;

import com.google.gson.annotations.SerializedName;

/**
 * 用户认证刷新令牌返回实体
 */
public class ResponseUserTokenRefresh {

    @SerializedName("access_token")
    public String accessToken;//访问令牌

    @SerializedName("refresh_token")
    public String refreshToken;//刷新令牌

    @SerializedName("expire_in")
    public String expireIn;//访问令牌过期时间（秒）

}
