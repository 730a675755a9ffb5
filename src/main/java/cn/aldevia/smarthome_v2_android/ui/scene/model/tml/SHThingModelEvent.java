/*
 * Describes one event of a model: its identifier, a name object read from the event_name key, and
 * a list of extra fields read from the extra key.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model.tml;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SHThingModelEvent implements Serializable {

    public String event;
    @SerializedName("event_name")
    public SHThingModelName eventName;
    /**
     * Mapped from the singular JSON key extra. Gson leaves it null when that key is absent.
     */
    @SerializedName("extra")
    public List<SHThingModelField> extras;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public SHThingModelName getEventName() {
        return eventName;
    }

    public void setEventName(SHThingModelName eventName) {
        this.eventName = eventName;
    }

    public List<SHThingModelField> getExtras() {
        return extras;
    }

    public void setExtras(List<SHThingModelField> extras) {
        this.extras = extras;
    }
}
