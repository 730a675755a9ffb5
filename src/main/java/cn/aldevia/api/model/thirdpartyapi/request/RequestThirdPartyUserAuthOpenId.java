/*
 * Authorization body pairing the third-party corp id, open id and token with a timestamp and a
 * signature, all sent as strings.
 */
package cn.aldevia.api.model.thirdpartyapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestThirdPartyUserAuthOpenId {
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("open_id")
    public String openId;
    @SerializedName("access_token")
    public String accessToken;
    public String signature;
    @SerializedName("timestamp")
    public String timestamp;

    /**
     * The arguments list timestamp before signature, the reverse of the field order, so swapped
     * arguments would still compile but send wrong values.
     */
    public RequestThirdPartyUserAuthOpenId(String corpId, String openId, String accessToken, String timestamp, String signature) {
        this.corpId = corpId;
        this.openId = openId;
        this.accessToken = accessToken;
        this.signature = signature;
        this.timestamp = timestamp;
    }
}
