/*
 * Gson request body for an authorization call carrying client, corp, user token and user id, with
 * response_type defaulting to "code".
 */
package cn.aldevia.estate.api.models.homelinkapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestHomeLinkAuth {
    @SerializedName("response_type")
    public String responseType = "code";
    @SerializedName("client_id")
    public String clientId;
    @SerializedName("redirect_uri")
    public String redirectUri;
    /**
     * scope, state and redirect_uri are not set by the constructor and stay null unless assigned
     * before serialization.
     */
    public String scope;
    public String state;
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("user_token")
    public String userToken;
    @SerializedName("user_id")
    public String userId;

    public RequestHomeLinkAuth(String clientId, String corpId, String userToken, String userId) {
        this.clientId = clientId;
        this.corpId = corpId;
        this.userToken = userToken;
        this.userId = userId;
    }
}
