/*
 * A named work schedule with a mode value, a start and end phase and a single time point.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

public class SceneWorkSchedule {

    public String id;
    public String name;
    /**
     * A primitive int, so a missing time_way reads 0.
     */
    @SerializedName("time_way")
    public int timeWay;
    @SerializedName("time_phase_start")
    public String timePhaseStart;
    @SerializedName("time_phase_end")
    public String timePhaseEnd;
    @SerializedName("time_point")
    public String timePoint;

}
