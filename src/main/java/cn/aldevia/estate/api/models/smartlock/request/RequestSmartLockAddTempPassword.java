/*
 * Request body for adding a temporary password; unset long fields serialize as 0 and an unset int
 * device_id as 0.
 */
package cn.aldevia.estate.api.models.smartlock.request;

import com.google.gson.annotations.SerializedName;

public class RequestSmartLockAddTempPassword {

    @SerializedName("device_id")
    public int deviceId;

    @SerializedName("pwd_type")
    public String passwordType;

    public String name;

    @SerializedName("begin_time")
    public long beginTime;

    @SerializedName("end_time")
    public long endTime;
}
