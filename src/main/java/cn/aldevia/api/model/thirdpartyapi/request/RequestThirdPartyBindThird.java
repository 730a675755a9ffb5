/*
 * Body binding a third-party account, identified by corp_id, open_id, access_token and an int
 * source code.
 */
package cn.aldevia.api.model.thirdpartyapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestThirdPartyBindThird {
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("open_id")
    public String openId;
    @SerializedName("access_token")
    public String accessToken;
    public int source;
}
