/*
 * Shared base for the save-user and remove-user requests, holding the ext id, device id and name.
 */
package cn.aldevia.estate.api.models.smartlock;

import com.google.gson.annotations.SerializedName;

public class SmartLockUserDeviceHolder {
    @SerializedName("ext_id")
    public String extUserId;

    @SerializedName("device_id")
    public int deviceId;

    public String name;

}
