/*
 * Status response whose payload is a list of InfraredControlRemoteIndex wrappers, one remote_index
 * per element.
 */
package cn.aldevia.estate.api.models.infraredcontrol.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.infraredcontrol.InfraredControlRemoteIndex;

import java.util.List;

public class ResponseInfraredControlGetRemoteIndexs extends BaseStatusResponse<List<InfraredControlRemoteIndex>> {
}
