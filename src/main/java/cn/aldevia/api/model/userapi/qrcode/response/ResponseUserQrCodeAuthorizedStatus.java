/*
 * Response reporting authorization status, granted resources, an authorization code read from the
 * JSON key authorize, expiry, and the user id with its token pair.
 */
package cn.aldevia.api.model.userapi.qrcode.response;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ResponseUserQrCodeAuthorizedStatus {

    public int status;
    public Map<String, Object> resources;
    @SerializedName("authorize")
    public String authorizedCode;
    public int expire;

    @SerializedName("user_id")
    public int userId;
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;

}
