/*
 * A scene summary in which actions, conditions and triggers stay raw strings rather than parsed
 * objects, with enable read from is_enable and push configs keyed as in SceneCreated.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SceneIncomplete {
    public String id;
    public String name;

    public int type;

    /**
     * 场景icon
     */
    @SerializedName("icon")
    public String icon;

    /**
     * A JSON object here fails Gson's default string adapter, so the service must send these as
     * text.
     */
    public String actions;
    public String conditions;
    public String triggers;

    @SerializedName("create_time")
    public String createTime;

    @SerializedName("is_enable")
    public boolean enable;

    @SerializedName("scene_id")
    public String sceneId;

    public int from;

    @SerializedName("push_config")
    public Map<String, ScenePushConfig> pushConfig;
}
