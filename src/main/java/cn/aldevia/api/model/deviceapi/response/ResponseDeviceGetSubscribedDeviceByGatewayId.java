package cn.aldevia.api.model.deviceapi.response;

import cn.aldevia.api.model.deviceapi.Device;

import java.util.ArrayList;

/**
 * 根据网关ID获取订阅的从设备列表
 */

public class ResponseDeviceGetSubscribedDeviceByGatewayId extends ArrayList<Device> {
}
