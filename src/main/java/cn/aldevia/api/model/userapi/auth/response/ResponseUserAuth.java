/*
 * Holds the login result that Gson fills from JSON, mapping snake_case keys such as user_id,
 * access_token and expire_in onto camelCase fields.
 */
package cn.aldevia.api.model.userapi.auth.response;

import com.google.gson.annotations.SerializedName;

public class ResponseUserAuth {
    @SerializedName("user_id")
    public int userId;

    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("expire_in")
    public int expireIn;
    public String authorize;

}
