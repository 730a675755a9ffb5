/*
 * Base request for a third-party login, carrying the open id and token issued by the third party
 * plus the corp, plugin and source values. Subclasses add OAuth or phone fields on top of it.
 */
package cn.aldevia.api.model.thirdpartyapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestThirdPartyAuth {

    @SerializedName("plugin_id")
    public String pluginId;
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("open_id")
    public String openId;
    public String name;
    @SerializedName("access_token")
    public String accessToken;
    public String resource;
    public int source;

    public RequestThirdPartyAuth() {}

    /**
     * Fills only the four values needed for a basic login. The pluginId, name and resource fields
     * stay null until they are set.
     */
    public RequestThirdPartyAuth(String corpId, String openId, String accessToken,
                                 int source) {
        this.corpId = corpId;
        this.openId = openId;
        this.accessToken = accessToken;
        this.source = source;
    }
}
