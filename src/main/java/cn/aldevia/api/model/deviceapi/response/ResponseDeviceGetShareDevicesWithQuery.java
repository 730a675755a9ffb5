/*
 * Share records wrapped in the generic list-response base, unlike the plain-array variant.
 */
package cn.aldevia.api.model.deviceapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.deviceapi.DeviceShareRecord;

public class ResponseDeviceGetShareDevicesWithQuery extends BaseListResponse<DeviceShareRecord> {
}
