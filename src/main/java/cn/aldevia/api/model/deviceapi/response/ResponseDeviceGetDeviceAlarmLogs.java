package cn.aldevia.api.model.deviceapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.deviceapi.DeviceAlarm;

/**
 * 获取设备告警日志记录 响应
 */

public class ResponseDeviceGetDeviceAlarmLogs extends BaseListResponse<DeviceAlarm> {
}
