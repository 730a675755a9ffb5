/*
 * Push message content paired with an app id, which Gson maps to the JSON key app_id.
 */
package cn.aldevia.home.sdk.module.scene.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class XGPushConfig implements Serializable {
    public String content;

    @SerializedName("app_id")
    public String appId;
}
