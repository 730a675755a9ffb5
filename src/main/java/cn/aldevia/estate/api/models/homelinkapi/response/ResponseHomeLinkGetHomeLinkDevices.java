/*
 * Response for listing devices: the status envelope nests a BaseListResponse whose elements are
 * HomeLinkDevice objects.
 */
package cn.aldevia.estate.api.models.homelinkapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.homelinkapi.HomeLinkDevice;

public class ResponseHomeLinkGetHomeLinkDevices extends BaseStatusResponse<BaseListResponse<HomeLinkDevice>> {
}
