package cn.aldevia.api.model.deviceapi.response;

import cn.aldevia.api.model.deviceapi.DeviceGeography;

/**
 * 获取设备地理信息映射 响应
 */

public class ResponseDeviceGetGeography extends DeviceGeography {
}
