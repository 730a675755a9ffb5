/*
 * Gson model of an indoor elevator authorization record. It uses the same JSON keys as
 * ElevatorAuthorization, but several of them have different Java types.
 */
package cn.aldevia.estate.api.models.elevatorapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndoorElevatorDevice {
    @SerializedName("auth_mode")
    public int authMode;
    /**
     * The floors are Strings here, whereas ElevatorAuthorization reads auth_normal_floors as
     * Integers. Likewise, device_id is a String here and an int there.
     */
    @SerializedName("auth_normal_floors")
    public List<String> authNormalFloors;
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("authorized_man_id")
    public String authorizedManId;
    @SerializedName("expire_time")
    public long expireTime;
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("effective_time")
    public long effectiveTime;
    @SerializedName("person_id")
    public String personId;
    @SerializedName("id")
    public String id;
    @SerializedName("authorized_man_type")
    public int authorizedManType;
    @SerializedName("person_type")
    public int personType;
    @SerializedName("authorized_man_name")
    public String authorizedManName;
}
