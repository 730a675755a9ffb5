/*
 * Response whose base status payload type is MonitorVideo, giving the stream URLs.
 */
package cn.aldevia.estate.api.models.monitorapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.monitorapi.MonitorVideo;

public class ResponseMonitorGetVideo extends BaseStatusResponse<MonitorVideo> {
}
