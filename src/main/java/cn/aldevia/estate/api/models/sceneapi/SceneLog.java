/*
 * One scene log entry tying an execution record to work schedules, a work strategy and a group.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SceneLog {
    public String id;

    public SceneExecuteLog scene;

    /**
     * No SerializedName, so the key is projectId as written.
     */
    public String projectId;

    @SerializedName("create_time")
    public String createTime;

    @SerializedName("work_schedules")
    public List<SceneWorkSchedule> workSchedules;

    @SerializedName("work_strategy")
    public SceneWorkStrategy workStrategy;

    public SceneLogGroup group;

}
