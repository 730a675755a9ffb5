/*
 * Extends the base third-party login request with the OAuth parameter fields: consumer key,
 * signature method, timestamp, nonce, version and signature. Each one is sent under its oauth_ key
 * next to the inherited corp, open id, token and source.
 */
package cn.aldevia.api.model.thirdpartyapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestThirdPartyAuthAbroad extends RequestThirdPartyAuth {

    @SerializedName("oauth_consumer_key")
    public String oauthConsumerKey;
    @SerializedName("oauth_signature_method")
    public String oauthSignatureMethod;
    @SerializedName("oauth_timestamp")
    public String oauthTimestamp;
    @SerializedName("oauth_nonce")
    public String oauthNonce;
    @SerializedName("oauth_version")
    public String oauthVersion;
    @SerializedName("oauth_signature")
    public String oauthSignature;

    public RequestThirdPartyAuthAbroad() {}

    /**
     * Sets the base fields and the version only. The consumer key, signature method, timestamp,
     * nonce and signature stay null until they are assigned.
     */
    public RequestThirdPartyAuthAbroad(String corpId, String openId, String accessToken,
                                       int source, String oauthVersion) {
        super(corpId, openId, accessToken, source);
        this.oauthVersion = oauthVersion;
    }
}
