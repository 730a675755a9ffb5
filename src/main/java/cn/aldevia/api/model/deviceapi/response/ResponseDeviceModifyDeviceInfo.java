package cn.aldevia.api.model.deviceapi.response;

import cn.aldevia.api.model.deviceapi.DeviceProductDevice;

/**
 * 修改设备信息 响应
 */

public class ResponseDeviceModifyDeviceInfo extends DeviceProductDevice {
}
