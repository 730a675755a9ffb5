/*
 * Logged form of a scene condition, defaulting to tml_attribute, with product, thing and event
 * ids, clock and calendar params, and a list of extra comparisons.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SceneLogCondition {
    public String type = "tml_attribute";
    @SerializedName("product_id")
    public String productId;
    @SerializedName("thing_id")
    public String thingId;
    public String xnms;
    public SceneLogConditionParams params;
    @SerializedName("event_id")
    public String eventId;
    @SerializedName("event_application")
    public String eventApplication;
    @SerializedName("event_classification")
    public String eventClassification;
    /**
     * Bound to the key file_list, not field_list.
     */
    @SerializedName("file_list")
    public List<SceneLogExtraCondition> fieldList;
}
