package cn.aldevia.api.model.deviceapi.response;

import cn.aldevia.api.model.deviceapi.DeviceExtendSubscribedInfo;

/**
 * 设置设备扩展订阅信息
 */

public class ResponseDeviceSetSubscribedInfo extends DeviceExtendSubscribedInfo {
}
