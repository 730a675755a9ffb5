/*
 * Response for binding a device: a status envelope whose payload is a list of
 * HomeLinkDeviceOrAuthResult entries.
 */
package cn.aldevia.estate.api.models.homelinkapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.homelinkapi.HomeLinkDeviceOrAuthResult;

import java.util.List;

public class ResponseHomeLinkBindDevice extends BaseStatusResponse<List<HomeLinkDeviceOrAuthResult>> {
}
