package cn.aldevia.api.model.homeapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.deviceapi.DeviceHome;

/**
 * 获取网关子设备列表
 */

public class ResponseHomeGetSubDevicesByGateway extends BaseListResponse<DeviceHome> {
}
