package cn.aldevia.api.model.deviceapi.response;

import cn.aldevia.api.model.deviceapi.DeviceVirtualDevice;

/**
 * 查询虚拟设备的真实设备信息
 */

public class ResponseDeviceGetVirtualDevice extends DeviceVirtualDevice {
}
