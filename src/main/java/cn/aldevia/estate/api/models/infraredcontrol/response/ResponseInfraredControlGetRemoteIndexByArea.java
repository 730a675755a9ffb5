/*
 * Status response listing InfraredControlRemoteIndex wrappers; its payload shape matches the
 * by-brand and plain index responses.
 */
package cn.aldevia.estate.api.models.infraredcontrol.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.infraredcontrol.InfraredControlRemoteIndex;

import java.util.List;

public class ResponseInfraredControlGetRemoteIndexByArea extends BaseStatusResponse<List<InfraredControlRemoteIndex>> {
}
