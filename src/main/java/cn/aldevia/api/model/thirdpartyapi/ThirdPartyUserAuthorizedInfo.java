/*
 * Authorization result for a third-party user, mapped from snake_case keys. It holds corp and user
 * ids, access and refresh tokens, expire_in and an authorize string. The int fields user_id and
 * expire_in read as 0 when missing.
 */
package cn.aldevia.api.model.thirdpartyapi;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyUserAuthorizedInfo {
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("expire_in")
    public int expireIn;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("authorize")
    public String authorize;
}
