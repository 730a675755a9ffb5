/*
 * Response for changing device roles, with the same payload shape as the bind response: a status
 * envelope around a list of HomeLinkDeviceOrAuthResult.
 */
package cn.aldevia.estate.api.models.homelinkapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.homelinkapi.HomeLinkDeviceOrAuthResult;

import java.util.List;

public class ResponseHomeLinkModifyUsersDeviceAuthority extends BaseStatusResponse<List<HomeLinkDeviceOrAuthResult>> {
}
