package cn.aldevia.api.model.homeapi.response;

import cn.aldevia.api.model.deviceapi.DeviceAuthority;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取单个成员的设备控制权限
 */

public class ResponseHomeSingleMemberDeviceAuthority {

    /**
     * 用户ID
     */
    @SerializedName("user_id")
    public int userId;

    /**
     * 成员角色
     */
    public int role;

    /**
     * 成员拥有的设备列表
     */
    @SerializedName("device_list")
    public List<DeviceAuthority> deviceList;
}
