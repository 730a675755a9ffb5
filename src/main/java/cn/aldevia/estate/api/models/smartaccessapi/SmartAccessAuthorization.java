/*
 * Gson model of one access authorization record, mixing device, location, person and scheduling
 * data. Most keys are snake_case through @SerializedName; id, name, type, state, mac, order and
 * authValidFlag have none, so Gson matches them by field name. Primitive fields decode as 0 or
 * false when their key is missing, so a missing key cannot be told apart from a real zero.
 */
package cn.aldevia.estate.api.models.smartaccessapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmartAccessAuthorization {
    public String id;
    public String name;
    public int type;
    public int state;
    /**
     * Modes arrive as a JSON array of numbers, decoded into a list of Integer.
     */
    @SerializedName("open_mode_cd")
    public List<Integer> openModeCd;

    /**
     * 人员类型 1业主, 2当前用户, 3出租户,4家庭成员, 5租客, 6其他, 7陌生人员，8维修人员, 9保洁人员, 10合同工,11正式工,12装修人员
     */
    @SerializedName("auth_resident_type")
    public List<Integer> authResidentType;
    /**
     * An int flag rather than a boolean, unlike isOnline below; a missing key decodes as 0.
     */
    @SerializedName("is_enable")
    public int isEnable;
    /**
     * Held as a long, so values beyond the int range decode without overflow.
     */
    @SerializedName("order_create_time")
    public long orderCreateTime;
    @SerializedName("authorized_mode")
    public int authorizedMode;
    /**
     * A single int here, while SmartAccessExtendInfo maps the same device_id key to a list of
     * ints.
     */
    @SerializedName("device_id")
    public int deviceId;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("unit_names")
    public List<String> unitNames;
    @SerializedName("unit_ids")
    public List<String> unitIds;
    /**
     * Singular JSON keys map to lists here, as with the parking_space keys below.
     */
    @SerializedName("public_area_id")
    public List<String> publicAreaIds;
    @SerializedName("public_area_name")
    public List<String> publicAreaNames;
    @SerializedName("corp_id")
    public String corpId;
    public String mac;
    public int order;
    @SerializedName("building_ids")
    public List<String> buildingIds;
    @SerializedName("device_name")
    public String deviceName;
    @SerializedName("parking_space_id")
    public List<String> parkingSpaceId;
    @SerializedName("parking_space_name")
    public List<String> parkingSpaceName;
    @SerializedName("authorized_times")
    public int authorizedTimes;
    /**
     * The singular building_id string is decoded separately from the building_ids list; neither is
     * derived from the other.
     */
    @SerializedName("building_id")
    public String buildingId;
    @SerializedName("biz_face_auth_flag")
    public int bizFaceAuthFlag;
    @SerializedName("building_names")
    public List<String> buildingNames;
    @SerializedName("is_online")
    public boolean isOnline;
    @SerializedName("space_value")
    public List<Integer> spaceValue;
    @SerializedName("door_lock_name")
    public String doorLockName;

    /**
     * person_type	number	人员类型0 未定义，1陌生人员，2住户，3 家庭成员，4 租户，5员工（公司职员），6客户，7 游客，8其他
     */
    @SerializedName("person_type")
    public int personType;
    /**
     * Unlike personType above, this key holds an array and maps to a list of Integer.
     */
    @SerializedName("person_type_cd")
    public List<Integer> personTypeCd;
    @SerializedName("person_id")
    public String personId;
    @SerializedName("person_name")
    public String personName;
    public int authValidFlag;
}
