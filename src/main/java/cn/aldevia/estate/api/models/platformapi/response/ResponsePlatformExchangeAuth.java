/*
 * Reads only access_token from the reply into accessToken; Gson drops any other keys.
 */
package cn.aldevia.estate.api.models.platformapi.response;

import com.google.gson.annotations.SerializedName;

public class ResponsePlatformExchangeAuth {
    @SerializedName("access_token")
    public String accessToken;
}
