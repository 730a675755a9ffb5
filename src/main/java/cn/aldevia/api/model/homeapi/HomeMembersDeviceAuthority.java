/*
 * A member's device permissions: a control-all flag plus per-device authority entries.
 */
package cn.aldevia.api.model.homeapi;

import cn.aldevia.api.model.deviceapi.DeviceAuthority;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取用户家庭设备权限 响应
 */

public class HomeMembersDeviceAuthority{
    @SerializedName("is_control_all_device")
    public boolean isControlAllDevice;
    @SerializedName("user_id")
    public int userId;
    /**
     * The JSON key device_list maps to the field named devices.
     */
    @SerializedName("device_list")
    public List<DeviceAuthority> devices;
}
