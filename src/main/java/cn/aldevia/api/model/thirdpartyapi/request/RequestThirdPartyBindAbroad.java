/*
 * Bind request that adds the same oauth_ fields as the login variant. A signed request therefore
 * carries corp, open id, token and source plus the OAuth values.
 */
package cn.aldevia.api.model.thirdpartyapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestThirdPartyBindAbroad extends RequestThirdPartyBindThird {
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
}
