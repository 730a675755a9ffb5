/*
 * Request body whose only field is the app id, sent under app_id.
 */
package cn.aldevia.api.model.pluginapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestPluginGetApplyToken {

    @SerializedName("app_id")
    public String appId;

}
