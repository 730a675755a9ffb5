package cn.aldevia.api.model.homeapi.request;

import com.google.gson.annotations.SerializedName;

/**
 * 修改成员设备控制权限
 */

public class RequestHomeChangeDevicePermission {
    /**
     * 用户ID
     */
    @SerializedName("user_id")
    public int userId;

    /**
     * 设备ID
     */
    @SerializedName("device_id")
    public int deviceId;

    /**
     * 权限
     */
    public String authority;

    /**
     * @param userId 用户ID
     * @param deviceId 设备ID
     * @param authority 权限
     */
    public RequestHomeChangeDevicePermission(int userId, int deviceId, String authority) {
        // All three fields are set only here; a null authority is kept as null.
        this.userId = userId;
        this.deviceId = deviceId;
        this.authority = authority;
    }
}
