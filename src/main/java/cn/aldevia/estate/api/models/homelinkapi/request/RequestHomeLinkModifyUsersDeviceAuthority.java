/*
 * Gson request body that applies one role_type to every user in target_list for a single device.
 */
package cn.aldevia.estate.api.models.homelinkapi.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestHomeLinkModifyUsersDeviceAuthority {
    @SerializedName("device_id")
    public String deviceId;
    /**
     * This is a primitive int, so an unassigned role is sent as 0 rather than left out.
     */
    @SerializedName("role_type")
    public int roleType;
    @SerializedName("target_list")
    public List<String> targetUsers;

    public RequestHomeLinkModifyUsersDeviceAuthority(String deviceId, int roleType, List<String> targetUsers) {
        this.deviceId = deviceId;
        this.roleType = roleType;
        this.targetUsers = targetUsers;
    }
}
