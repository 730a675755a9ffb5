/*
 * Response for a sub-device operation, with a single HomeLinkOperateSubDeviceActionResult as the
 * status envelope's payload.
 */
package cn.aldevia.estate.api.models.homelinkapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.homelinkapi.HomeLinkOperateSubDeviceActionResult;

public class ResponsePostHomeLinkOperateSubDevices extends BaseStatusResponse<HomeLinkOperateSubDeviceActionResult> {
}
