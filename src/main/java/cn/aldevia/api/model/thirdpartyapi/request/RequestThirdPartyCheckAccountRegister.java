/*
 * Body made of corp_id, open_id, access_token and source; because source is a primitive int, it is
 * sent as 0 when unset.
 */
package cn.aldevia.api.model.thirdpartyapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestThirdPartyCheckAccountRegister {
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("open_id")
    public String openId;
    @SerializedName("access_token")
    public String accessToken;
    public int source;
}
