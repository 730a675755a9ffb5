/*
 * Status response listing InfraredControlRemoteBrand entries, the same payload type as the general
 * brand list response.
 */
package cn.aldevia.estate.api.models.infraredcontrol.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.infraredcontrol.InfraredControlRemoteBrand;

import java.util.List;

public class ResponseInfraredControlGetBrandsByOperator extends BaseStatusResponse<List<InfraredControlRemoteBrand>> {
}
