/*
 * Push settings attached to a scene: the target app id and the message content.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

public class ScenePushConfig {

    @SerializedName("app_id")
    public String appId;
    public String content;

}
