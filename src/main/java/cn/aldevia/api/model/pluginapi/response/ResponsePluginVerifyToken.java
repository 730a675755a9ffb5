/*
 * Token check result whose roleId is read from member_id, user_id, device_id or dealer_id,
 * whichever of these keys the JSON holds.
 */
package cn.aldevia.api.model.pluginapi.response;

import com.google.gson.annotations.SerializedName;

public class ResponsePluginVerifyToken {

    @SerializedName(value = "member_id", alternate = {"user_id", "device_id", "dealer_id"})
    public int roleId;
    @SerializedName("app_id")
    public String appId;
    public int role;

}
