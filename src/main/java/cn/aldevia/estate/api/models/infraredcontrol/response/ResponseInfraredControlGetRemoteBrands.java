/*
 * Status response listing InfraredControlRemoteBrand entries; its payload type is the same as the
 * brands-by-operator response.
 */
package cn.aldevia.estate.api.models.infraredcontrol.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.infraredcontrol.InfraredControlRemoteBrand;

import java.util.List;

public class ResponseInfraredControlGetRemoteBrands extends BaseStatusResponse<List<InfraredControlRemoteBrand>> {
}
