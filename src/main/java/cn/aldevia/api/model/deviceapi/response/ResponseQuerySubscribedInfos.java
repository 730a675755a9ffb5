/*
 * Extended subscription info records, wrapped in the generic list-response base type.
 */
package cn.aldevia.api.model.deviceapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.deviceapi.DeviceExtendSubscribedInfo;

public class ResponseQuerySubscribedInfos extends BaseListResponse<DeviceExtendSubscribedInfo> {
}
