/*
 * Gson data model for one elevator record, with per-person authorization data attached: usable
 * floors, a validity window and the authorized person. Gson fills each field from the JSON key
 * named in @SerializedName, or otherwise from the field's own name. The class has no behavior of
 * its own.
 */
package cn.aldevia.estate.api.models.elevatorapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The class and its isOnline field are both marked deprecated, so any code that refers to either
 * gets a compiler deprecation warning.
 */
@Deprecated
public class Elevator {
    @SerializedName("id")
    public String id;
    @SerializedName("build_id")
    public String buildingId;
    @SerializedName("area_id")
    public String areaId;
    @SerializedName("area_name")
    public String areaName;
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("device_name")
    public String deviceName;
    @SerializedName("device_sn")
    public String deviceSn;
    public String brand;
    @SerializedName("build_name")
    public String buildingName;
    public String mac;
    public int status;
    @SerializedName("call_type")
    public List<String> callType;
    @Deprecated
    @SerializedName("is_online")
    public boolean isOnline;

    @SerializedName("product_id")
    public String productId;
    @SerializedName("public_floors")
    public List<String> publicFloors;
    @SerializedName("non_public_floors")
    public List<String> nonPublicFloors;
    /**
     * This is a boxed Long, unlike the int fields, so a missing or null key leaves it null instead
     * of 0. The start_time and end_time fields below behave the same way.
     */
    @SerializedName("add_time")
    public Long addTime;

    /**
     * This is a primitive, so an absent key leaves it at 0, and callers cannot tell that apart
     * from a real zero.
     */
    @SerializedName("floor_num")
    public int floorNum;

    @SerializedName("unit_ids")
    public List<String> unitIds;

    @SerializedName("unit_names")
    public List<String> unitNames;

    @SerializedName("user_type")
    public List<String> userType;

    /**
     * 用户可使用的楼层的实际映射编号
     */
    @SerializedName("nums")
    public List<Integer> authorizedFloorsNum;

    /**
     * 用户可使用的楼层名称
     */
    @SerializedName("num_list")
    public List<String> authorizedFloorsName;

    @SerializedName("authValidFlag")
    public int authValidFlag;

    /**
     * 授权开始时间
     */
    @SerializedName("start_time")
    public Long startTime;
    /**
     * 授权结束时间
     */
    @SerializedName("end_time")
    public Long endTime;
    /**
     * 被授权人
     */
    @SerializedName("authorize_person")
    public String authorizedPerson;
    /**
     * 被授权人的用户类型
     */
    @SerializedName("authorize_type")
    public int authorizedType;

    @SerializedName("prohibit")
    public boolean prohibit;

    /**
     * These two fields have no annotation, so Gson matches them by their Java names. If the JSON
     * has no such keys, both stay false.
     */
    public boolean authorizationCompleted;
    public boolean accessCompleted;

}
