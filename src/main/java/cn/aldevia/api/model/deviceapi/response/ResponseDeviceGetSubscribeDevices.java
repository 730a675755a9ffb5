package cn.aldevia.api.model.deviceapi.response;

import cn.aldevia.api.model.deviceapi.Device;

import java.util.ArrayList;

/**
 * 获取订阅设备列表 响应
 */

public class ResponseDeviceGetSubscribeDevices extends ArrayList<Device> {
}
