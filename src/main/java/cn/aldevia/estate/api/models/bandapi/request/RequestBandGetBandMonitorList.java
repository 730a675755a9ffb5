/*
 * Declares no members, so it carries exactly what RequestQuery defines.
 */
package cn.aldevia.estate.api.models.bandapi.request;

import cn.aldevia.api.model.common.RequestQuery;

public class RequestBandGetBandMonitorList extends RequestQuery {
}
