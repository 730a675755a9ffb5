package cn.aldevia.api.model.homeapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.deviceapi.Device;

/**
 * 获取家庭下设备列表
 */

public class ResponseHomeGetHomeDevices extends BaseListResponse<Device> {
}
