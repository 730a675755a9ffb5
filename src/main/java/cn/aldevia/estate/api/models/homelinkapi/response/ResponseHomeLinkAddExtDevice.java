/*
 * Gson response type for adding an external device, whose status-wrapped payload is a single
 * HomeLinkDevice.
 */
package cn.aldevia.estate.api.models.homelinkapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.homelinkapi.HomeLinkDevice;

public class ResponseHomeLinkAddExtDevice extends BaseStatusResponse<HomeLinkDevice> {
}
