package cn.aldevia.api.model.deviceapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.deviceapi.DeviceUser;

/**
 * 获取设备订阅用户列表 响应
 */

public class ResponseDeviceGetSubscribeUsers extends BaseListResponse<DeviceUser> {
}
