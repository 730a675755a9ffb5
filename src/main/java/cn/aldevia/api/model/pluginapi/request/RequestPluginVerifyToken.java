/*
 * Request body pairing an app_id with the access_token that is to be verified for it.
 */
package cn.aldevia.api.model.pluginapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestPluginVerifyToken {
    @SerializedName("app_id")
    public String appId;
    @SerializedName("access_token")
    public String accessToken;

}
