/*
 * Gson model of one elevator authorization record. It holds which person may use which device and
 * which normal floors, under what mode and time window, and who granted it.
 */
package cn.aldevia.estate.api.models.elevatorapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ElevatorAuthorization {
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("person_id")
    public String personId;
    @SerializedName("person_type")
    public int personType;
    /**
     * This model reads device_id as an int, while Elevator and IndoorElevatorDevice read the same
     * key as a String. A non-numeric value therefore fails to parse here.
     */
    @SerializedName("device_id")
    public int deviceId;
    @SerializedName("auth_normal_floors")
    public List<Integer> authNormalFloors;
    @SerializedName("auth_mode")
    public int authMode;
    /**
     * These times are primitive longs, so any missing key reads as 0.
     */
    @SerializedName("effective_time")
    public long effectiveTime;
    @SerializedName("expire_time")
    public long expireTime;
    public String id;
    @SerializedName("authorized_man_id")
    public String authorizedManId;
    @SerializedName("authorized_man_type")
    public int authorizedManType;
    @SerializedName("authorized_man_name")
    public String authorizedManName;
}
