package cn.aldevia.api.model.homeapi;

import cn.aldevia.api.model.deviceapi.Device;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 查询设备拥有者用户
 */

public class HomeUsersDeviceAuthority {
    /**
     * 用户ID
     */
    @SerializedName("user_id")
    public int userId;
    /**
     * 标识
     * <p>
     * 1：设备owner
     * <p>
     * 2：设备owner以外的用户
     */
    public int role;
    /**
     * 端侧返回的设备信息
     */
    @SerializedName("device_list")
    public List<Device> deviceList;
}
