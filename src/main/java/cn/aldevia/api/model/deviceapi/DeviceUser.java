/*
 * One user attached to a device: the user id, the id it came from, a nickname and an int role that
 * reads as 0 when absent.
 */
package cn.aldevia.api.model.deviceapi;

import com.google.gson.annotations.SerializedName;

public class DeviceUser {
    @SerializedName("user_id")
    public int userId;
    @SerializedName("from_id")
    public int fromId;
    public String nickname;
    public int role;
}
