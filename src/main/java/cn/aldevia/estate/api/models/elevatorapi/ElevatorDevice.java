/*
 * Gson model of one elevator device as configured for a project. It holds the device's identity,
 * its enable and online flags, audit fields, the units and buildings it serves, the allowed call
 * and person types, and its floors as ElevatorFloor entries.
 */
package cn.aldevia.estate.api.models.elevatorapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ElevatorDevice {
    public String brand;
    @SerializedName("device_id")
    public int deviceId;
    @SerializedName("is_enable")
    public boolean isEnable;
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("device_name")
    public String deviceName;
    @SerializedName("project_id")
    public String projectId;
    public String mac;
    /**
     * The audit timestamps here are Strings, unlike the numeric times in the authorization models,
     * so Gson keeps them exactly as sent.
     */
    @SerializedName("update_time")
    public String updateTime;
    @SerializedName("unit_ids")
    public List<String> unitIds;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("call_types")
    public List<Integer> callTypes;
    @SerializedName("all_unit_ids")
    public List<String> allUnitIds;
    @SerializedName("update_by")
    public String updateBy;
    @SerializedName("sn")
    public String deviceSn;
    @SerializedName("all_building_ids")
    public List<String> allBuildingIds;
    @SerializedName("create_by")
    public String createBy;
    @SerializedName("auth_person_types")
    public List<Integer> authPersonTypes;
    @SerializedName("is_online")
    public boolean isOnline;
    @SerializedName("floor_infos")
    public List<ElevatorFloor> floorInfos;
    @SerializedName("building_ids")
    public List<String> buildingIds;
}
