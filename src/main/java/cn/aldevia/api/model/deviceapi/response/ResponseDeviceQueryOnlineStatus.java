/*
 * Device online status entries, wrapped in the generic list-response base type.
 */
package cn.aldevia.api.model.deviceapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.deviceapi.DeviceOnlineStatus;

public class ResponseDeviceQueryOnlineStatus extends BaseListResponse<DeviceOnlineStatus> {
}
