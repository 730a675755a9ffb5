/*
 * Gson model of one scene run log: the trigger that fired, its conditions, actions, devices and
 * push settings, under snake_case JSON keys.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SceneLogDetail {

    public String id;
    public String name;

    @SerializedName("create_time")
    public String createTime;
    @SerializedName("log_id")
    public String logId;
    @SerializedName("scene_id")
    public String sceneId;
    /**
     * A primitive int, so a missing result key leaves 0.
     */
    public int result;

    public SceneLogTrigger trigger;

    public List<SceneLogCondition> conditions;
    public List<SceneLogAction> actions;
    public List<SceneLogDevice> devices;

    public ScenePushConfig push;

}
