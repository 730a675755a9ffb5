/*
 * Full scene model returned by create and update: identity and display fields, type and status
 * enums, and the triggers, conditions and actions that make up the scene.
 */
package cn.aldevia.home.sdk.module.scene.model;

import cn.aldevia.home.sdk.restful.XGRestfulEnum;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class XGScene implements Serializable {
    public String id;
    public String name;
    public String description;
    public String icon;
    public XGRestfulEnum.SceneType type;
    public XGRestfulEnum.SceneStatus status;

    @SerializedName("create_time")
    public String createTime;

    public List<XGTrigger> triggers;
    public XGConditions conditions;
    public XGActions actions;
    /**
     * Push settings keyed by String, with one XGPushConfig per key, under the JSON key
     * push_config.
     */
    @SerializedName("push_config")
    public Map<String, XGPushConfig> pushConfig;
}
