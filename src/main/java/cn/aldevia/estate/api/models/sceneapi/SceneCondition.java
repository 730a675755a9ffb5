/*
 * One scene condition, of type tml_attribute unless set, naming a product and thing, state and
 * event codes, time-range params and a list of extra field comparisons; SceneConditionObject
 * combines several of them.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 条件
 */
public class SceneCondition {
    public String type = "tml_attribute";

    public String description;

    @SerializedName("can_modify")
    public Boolean canModify;

    @SerializedName("product_id")
    public String productId;

    @SerializedName("thing_id")
    public String thingId;

    /**
     * 条件状态
     */
    @SerializedName("thing_state")
    public int thingState;

    /**
     * Java name eventState, but the JSON key is event_status.
     */
    @SerializedName("event_status")
    public int eventState;

    @SerializedName("event_application")
    public String eventApplication;

    @SerializedName("event_classification")
    public String eventClassification;

    public String xnms;
    public String mac;
    public SceneTimeRangeParams params;

    public List<SceneExtraCondition> condition;
}
