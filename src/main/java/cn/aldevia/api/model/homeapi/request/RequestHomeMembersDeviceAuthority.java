package cn.aldevia.api.model.homeapi.request;

import cn.aldevia.api.model.deviceapi.DeviceAuthority;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 修改全部成员设备权限
 */

public class RequestHomeMembersDeviceAuthority {
    /**
     * 用户ID
     */
    @SerializedName("user_id")
    public int userId;

    /**
     * 控制所有设备标志位
     */
    @SerializedName("is_control_all_device")
    public boolean isControlAllDevice;

    /**
     * 设备列表
     */
    @SerializedName("device_list")
    public List<DeviceAuthority> devices;
}
