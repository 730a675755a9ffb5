/*
 * Models one lock user as Gson maps it, keyed by ext_id and device_id, with the JSON key name read
 * into userName.
 */
package cn.aldevia.estate.api.models.smartlock;

import com.google.gson.annotations.SerializedName;

public class SmartLockUser {

    public String id;

    @SerializedName("ext_id")
    public String extUserId;

    @SerializedName("device_id")
    public int deviceId;

    @SerializedName("name")
    public String userName;

    /**
     * create_time and update_time are Strings here, whereas SmartLockOpenRecord holds them as
     * longs.
     */
    @SerializedName("create_time")
    public String createTime;

    @SerializedName("update_time")
    public String updateTime;

    @SerializedName("corp_id")
    public String corpId;

    @SerializedName("create_by")
    public String createBy;

    @SerializedName("update_by")
    public String updateBy;
}
