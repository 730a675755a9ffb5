/*
 * Request body that sends the app_id and app_secret values under snake_case JSON keys mapped by
 * Gson.
 */
package cn.aldevia.api.model.pluginapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestPluginAppAuthorized {

    @SerializedName("app_id")
    public String appId;

    @SerializedName("app_secret")
    public String appSecret;

}
