package cn.aldevia.api.model.homeapi.request;

import cn.aldevia.api.model.deviceapi.DeviceAuthority;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 修改单个家庭成员的权限信息
 */

public class RequestHomeModifySingleMemberDeviceAuthorities {
    /**
     * 用户ID
     */
    @SerializedName("user_id")
    public int userId;

    /**
     * 是否控制全部设备
     */
    @SerializedName("is_control_all_device")
    public Boolean isControlAllDevice;

    /**
     * 设备列表
     */
    @SerializedName("device_list")
    public List<DeviceAuthority> deviceList;
}
