/*
 * Response holding an access_token together with the app_id it was issued for.
 */
package cn.aldevia.api.model.pluginapi.response;

import com.google.gson.annotations.SerializedName;

public class ResponsePluginGetApplyToken {

    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("app_id")
    public String appId;

}
