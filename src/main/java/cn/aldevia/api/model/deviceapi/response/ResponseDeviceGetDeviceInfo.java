package cn.aldevia.api.model.deviceapi.response;

import cn.aldevia.api.model.deviceapi.Device;

/**
 * 获取设备信息 响应
 */

public class ResponseDeviceGetDeviceInfo extends Device {
}
