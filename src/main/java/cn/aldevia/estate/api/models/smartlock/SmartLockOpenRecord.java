/*
 * Describes one lock-open record that Gson reads through SerializedName keys, so each Java field
 * takes its value from the matching snake_case JSON name.
 */
package cn.aldevia.estate.api.models.smartlock;

import com.google.gson.annotations.SerializedName;

public class SmartLockOpenRecord {

    public String id;

    @SerializedName("lock_type")
    public String lockType;

    @SerializedName("ext_id")
    public String extUserId;

    @SerializedName("device_id")
    public int deviceId;

    @SerializedName("door_lock_status_code")
    public String doorLockStatusCode;

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a string,
     * number, map or list, and readers must check the runtime type.
     */
    @SerializedName("door_lock_status_value")
    public Object doorLockStatusValue;

    @SerializedName("open_time")
    public String openTime;

    @SerializedName("user_name")
    public String userName;

    @SerializedName("corp_id")
    public String corpId;

    @SerializedName("create_by")
    public String createBy;

    /**
     * Held as a primitive long, so Gson leaves 0 when create_time is absent.
     */
    @SerializedName("create_time")
    public long createTime;

    @SerializedName("update_by")
    public String updateBy;

    @SerializedName("update_time")
    public long updateTime;
}
