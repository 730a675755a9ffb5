/*
 * Body carrying only the refresh token used to obtain new tokens.
 */
package cn.aldevia.api.model.userapi.auth.request;

import com.google.gson.annotations.SerializedName;

public class RequestUserRefreshToken {
    @SerializedName("refresh_token")
    public String refreshToken;
}
