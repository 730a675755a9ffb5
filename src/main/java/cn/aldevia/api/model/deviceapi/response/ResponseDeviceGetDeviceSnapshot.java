package cn.aldevia.api.model.deviceapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.deviceapi.DeviceSnapshot;

/**
 * 获取设备的数据点快照 响应
 */

public class ResponseDeviceGetDeviceSnapshot extends BaseListResponse<DeviceSnapshot> {
}
