/*
 * Trigger recorded in a scene log. It can carry event details, a condition, a cron expression or
 * time, and the product and thing ids.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

public class SceneLogTrigger {

    /**
     * The initializer runs through the implicit no-arg constructor, so "tml" stays in place when
     * the JSON has no type key.
     */
    public String type = "tml";

    @SerializedName("event_id")
    public String eventId;
    @SerializedName("event_instance_id")
    public String eventInstanceId;

    @SerializedName("event_classification")
    public String eventClassification;
    @SerializedName("event_application")
    public String eventApplication;
    public String xnms;

    /**
     * Typed as SceneExtraCondition, not SceneLogExtraCondition.
     */
    public SceneExtraCondition condition;

    public String cron;
    public String time;

    @SerializedName("product_id")
    public String productId;
    @SerializedName("thing_id")
    public String thingId;

}
