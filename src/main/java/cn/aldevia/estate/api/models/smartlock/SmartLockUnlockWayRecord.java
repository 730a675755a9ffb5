/*
 * Models one unlock-way record, the element type listed by both the query and enter-result
 * responses.
 */
package cn.aldevia.estate.api.models.smartlock;

import com.google.gson.annotations.SerializedName;

public class SmartLockUnlockWayRecord {

    public String id;

    public String code;

    @SerializedName("lock_type")
    public String lockType;

    @SerializedName("entry_status")
    public String entryStatus;

    @SerializedName("ext_id")
    public String extUserId;

    /**
     * device_id is a String here, unlike the int in SmartLockUnlockWay.
     */
    @SerializedName("device_id")
    public String deviceId;

    @SerializedName("corp_id")
    public String corpId;

    @SerializedName("create_by")
    public String createBy;

    @SerializedName("create_time")
    public String createTime;

    @SerializedName("update_by")
    public String updateBy;

    /**
     * Parsed as an int, so the update_time value must be a number that fits in an int.
     */
    @SerializedName("update_time")
    public int updateTime;
}
