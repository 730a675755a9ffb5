/*
 * One scene action, its type given to the constructor, naming a product, thing, service and input
 * map, with optional notice rules, hour and minute durations and an enable flag; SceneActionObject
 * batches these.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * 场景动作
 */
public class SceneAction {
    public String type = "invoke_service";
    public String description;
    /**
     * Boxed, so an unset duration stays null, and default Gson omits it when writing.
     */
    @SerializedName("duration_hour")
    public Integer durationHour;
    @SerializedName("duration_min")
    public Integer durationMin;
    @SerializedName("thing_id")
    public String thingId;
    @SerializedName("product_id")
    public String productId;
    public String service;
    public Map<String, Object> input;
    @SerializedName("scene_id")
    public String sceneId;
    public String mac;
    public String xnms;
    @SerializedName("notice_name")
    public String noticeName;
    @SerializedName("notice_rules")
    public List<SceneActionNoticeRule> noticeRules;
    /**
     * Primitive int, so default Gson always writes it, as 0 when unset.
     */
    @SerializedName("thing_state")
    public int thingState;
    @SerializedName("service_type")
    public String serviceType;
    @SerializedName("service_subclass")
    public String serviceSubclass;
    public String content;

    /**
     * 启用/禁用状态
     */
    public Boolean enable;

    @SerializedName("template_type")
    public String templateType;


    /**
     * The only constructor, so its argument replaces the invoke_service initializer; new
     * SceneAction(null) leaves type null.
     */
    public SceneAction(String type) {
        this.type = type;
    }
}
