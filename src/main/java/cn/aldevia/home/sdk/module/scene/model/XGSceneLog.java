/*
 * Models one scene execution log entry: the run's id and time, a nested snapshot of the scene that
 * ran, and the work strategy and schedules attached to it. Each part is a nested static class, and
 * every snake_case JSON key is mapped to a camelCase field with SerializedName. Unlike XGScene,
 * neither this class nor its nested classes implement Serializable.
 */
package cn.aldevia.home.sdk.module.scene.model;

import cn.aldevia.home.sdk.restful.XGRestfulEnum;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class XGSceneLog {
    public String id;
    public Scene scene;
    @SerializedName("create_time")
    public String createTime;

    @SerializedName("work_strategy")
    public WorkStrategy workStrategy;

    @SerializedName("work_schedules")
    public List<WorkSchedule> workSchedules;

    /**
     * Snapshot of the executed scene: whether it succeeded, plus its execute type, time and
     * reason, and its scene type.
     */
    public static class Scene {
        public String id;
        public String name;
        public boolean success;
        @SerializedName("execute_type")
        public XGRestfulEnum.ActionExecuteType executeType;
        @SerializedName("execute_time")
        public String executeTime;
        @SerializedName("execute_reason")
        public XGRestfulEnum.SceneExecuteReason executeReason;
        public XGRestfulEnum.SceneType type;
    }

    /**
     * Only an id and a name are kept for the strategy.
     */
    public static class WorkStrategy {
        public String id;
        public String name;
    }

    /**
     * Schedule timing, given as a time-way enum plus a time point and a phase start and end, all
     * kept as Strings.
     */
    public static class WorkSchedule {
        public String id;
        public String name;

        @SerializedName("time_way")
        public XGRestfulEnum.WorkScheduleTimeWay timeWay;
        @SerializedName("time_point")
        public String timePoint;
        @SerializedName("time_phase_end")
        public String timePhaseEnd;
        @SerializedName("time_phase_start")
        public String timePhaseStart;
    }
}
