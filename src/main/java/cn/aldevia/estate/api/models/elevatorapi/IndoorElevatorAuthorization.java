/*
 * Gson model of the floors one person may reach on one indoor elevator device. The floor numbers
 * are split into all floors, public floors and normal floors.
 */
package cn.aldevia.estate.api.models.elevatorapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndoorElevatorAuthorization {
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("person_id")
    public String personId;
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("auth_floors")
    public List<Integer> authFloors;
    @SerializedName("auth_public_floors")
    public List<Integer> authPublicFloors;
    @SerializedName("auth_normal_floors")
    public List<Integer> authNormalFloors;

    /**
     * This field has no annotation, so Gson reads it from the JSON key "id".
     */
    public String id;
}
