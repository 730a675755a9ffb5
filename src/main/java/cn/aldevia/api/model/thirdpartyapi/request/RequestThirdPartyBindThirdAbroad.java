/*
 * Holds the same four fields as RequestThirdPartyBindThird but is a separate class, so it has no
 * OAuth fields.
 */
package cn.aldevia.api.model.thirdpartyapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestThirdPartyBindThirdAbroad {
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("open_id")
    public String openId;
    @SerializedName("access_token")
    public String accessToken;
    public int source;
}
