/*
 * One entry of the batch subscription lookup: a device id and its subscription details.
 */
package cn.aldevia.api.model.deviceapi.response;

import cn.aldevia.api.model.deviceapi.DeviceSubscribedInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 批量查询用户订阅设备信息 响应
 */

public class ResponseDeviceGetSubscribedInfo {
    @SerializedName("device_id")
    public String deviceId;
    public DeviceSubscribedInfo info;
}
