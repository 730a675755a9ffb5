/*
 * Trigger definition for a scene. It holds the event fields, the thing or device it watches and
 * its timer parameters.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SceneThingTrigger {

    /**
     * The default applies whenever the type key is absent, because Gson keeps the field
     * initializer.
     */
    public String type = "tml";
    /**
     * A primitive int, so it reads 0 when thing_state is absent, and that can't be told apart from
     * an explicit 0.
     */
    @SerializedName("thing_state")
    public int thingState;

    @SerializedName("can_modify")
    public Boolean canModify;
    public String description;
    @SerializedName("event_id")
    public String eventId;
    public String event;

    @SerializedName("event_classification")
    public String eventClassification;
    @SerializedName("event_application")
    public String eventApplication;
    public String xnms;

    public SceneExtra extra;

    /**
     * The JSON key is literally "parms", taken from the field name.
     */
    public SceneTimerParams parms;

    @SerializedName("product_id")
    public String productId;
    @SerializedName("thing_id")
    public String thingId;
    public String mac;

    /**
     * Stays null, not empty, when event_devices is missing.
     */
    @SerializedName("event_devices")
    public List<SceneEventDevice> eventDevices;
}
