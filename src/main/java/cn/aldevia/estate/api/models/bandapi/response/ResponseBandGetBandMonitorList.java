/*
 * Response for the band monitor list; unlike the other band responses, it uses the shared
 * BaseStatusResponse and BaseListResponse wrappers instead of BandBaseResponse.
 */
package cn.aldevia.estate.api.models.bandapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.bandapi.BandMonitor;

public class ResponseBandGetBandMonitorList extends BaseStatusResponse<BaseListResponse<BandMonitor>> {

}
