/*
 * Response for the monitor list, typed as a base status response wrapping a BaseListResponse of
 * MonitorDevice entries.
 */
package cn.aldevia.estate.api.models.monitorapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.monitorapi.MonitorDevice;

public class ResponseMonitorGetMonitors extends BaseStatusResponse<BaseListResponse<MonitorDevice>> {
}
