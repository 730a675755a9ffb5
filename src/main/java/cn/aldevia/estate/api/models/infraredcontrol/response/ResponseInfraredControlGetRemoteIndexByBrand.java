/*
 * Status response listing InfraredControlRemoteIndex wrappers, each holding one remote_index
 * string.
 */
package cn.aldevia.estate.api.models.infraredcontrol.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.infraredcontrol.InfraredControlRemoteIndex;

import java.util.List;

public class ResponseInfraredControlGetRemoteIndexByBrand extends BaseStatusResponse<List<InfraredControlRemoteIndex>> {
}
