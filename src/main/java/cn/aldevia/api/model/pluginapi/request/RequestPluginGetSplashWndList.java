/*
 * Request body with corp_id and app_id keys; both are plain strings mapped by Gson.
 */
package cn.aldevia.api.model.pluginapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestPluginGetSplashWndList {

    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("app_id")
    public String appId;

}
