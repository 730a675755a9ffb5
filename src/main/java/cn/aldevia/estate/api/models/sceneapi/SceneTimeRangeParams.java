/*
 * Time-window settings for a scene, with clock, weekday, day and month bounds and an event id.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

public class SceneTimeRangeParams {

    /**
     * A Boolean wrapper, so it is null rather than false when the key is missing.
     */
    @SerializedName("can_modify")
    public Boolean canModify;
    /**
     * All bounds are plain strings, so no format or begin-before-end check happens here.
     */
    @SerializedName("clock_begin")
    public String clockBegin;
    @SerializedName("clock_end")
    public String clockEnd;
    public String week;
    @SerializedName("day_begin")
    public String dayBegin;
    @SerializedName("day_end")
    public String dayEnd;
    @SerializedName("month_begin")
    public String monthBegin;
    @SerializedName("month_end")
    public String monthEnd;

    @SerializedName("event_id")
    public String eventId;

}
