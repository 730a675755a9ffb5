/*
 * Request body for adding a device to a home, along with its authority string and numeric
 * sub-role.
 */
package cn.aldevia.api.model.homeapi.request;

import com.google.gson.annotations.SerializedName;

/**
 * 添加设备到家庭
 */

public class RequestHomeAddDevice {
    public String authority;

    @SerializedName("sub_role")
    public int subRole;

    @SerializedName("device_id")
    public int deviceId;
}
