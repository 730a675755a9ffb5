/*
 * Models one temporary lock password as Gson maps it, with begin_time and end_time held as long
 * values.
 */
package cn.aldevia.estate.api.models.smartlock;

import com.google.gson.annotations.SerializedName;

public class SmartLockTempPassword {

    public String id;

    public String name;

    public String password;

    @SerializedName("pwd_type")
    public String passwordType;

    /**
     * Read from ext_id, the same key SmartLockOpenRecord maps to extUserId, but named
     * extPasswordId here.
     */
    @SerializedName("ext_id")
    public String extPasswordId;

    /**
     * device_id is an int here, while SmartLockUnlockWayRecord holds the same key as a String.
     */
    @SerializedName("device_id")
    public int deviceId;

    @SerializedName("begin_time")
    public long beginTime;

    @SerializedName("end_time")
    public long endTime;

    @SerializedName("corp_id")
    public String corpId;

    @SerializedName("create_by")
    public String createBy;

    @SerializedName("create_time")
    public long createTime;

    @SerializedName("update_by")
    public String updateBy;

    /**
     * update_time is a long, as create_time is.
     */
    @SerializedName("update_time")
    public long updateTime;
}
