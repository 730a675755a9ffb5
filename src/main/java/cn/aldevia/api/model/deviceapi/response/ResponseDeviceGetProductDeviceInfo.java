package cn.aldevia.api.model.deviceapi.response;

import cn.aldevia.api.model.deviceapi.DeviceProductDevice;

/**
 * 获取产品信息 响应
 */

public class ResponseDeviceGetProductDeviceInfo extends DeviceProductDevice {
}
