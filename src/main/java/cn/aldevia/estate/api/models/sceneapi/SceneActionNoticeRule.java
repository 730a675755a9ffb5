/*
 * A named notice rule with its ioc object, member list, message, hour and minute durations and
 * integer targets; SceneLogAction reuses it as rules.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SceneActionNoticeRule {
    public String name;
    public SceneActionVideoNoticeIoc ioc;
    public List<SceneActionVideoNoticeMember> members;
    public String message;
    @SerializedName("duration_hour")
    public int durationHour;
    @SerializedName("duration_min")
    public int durationMin;

    public List<Integer> targets;
}
