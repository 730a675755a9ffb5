/*
 * Time window of a logged condition: clock, day and month begin and end values plus a week string,
 * all kept as unparsed strings, so no range check happens here.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

public class SceneLogConditionParams {
    @SerializedName("clock_begin")
    public String clockBegin;
    @SerializedName("clock_end")
    public String clockEnd;
    @SerializedName("month_end")
    public String monthEnd;
    @SerializedName("month_begin")
    public String monthBegin;
    public String week;
    @SerializedName("day_begin")
    public String dayBegin;
    @SerializedName("day_end")
    public String dayEnd;
}
