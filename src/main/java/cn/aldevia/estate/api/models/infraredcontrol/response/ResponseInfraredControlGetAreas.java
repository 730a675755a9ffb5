/*
 * Status response whose payload is a list of InfraredControlArea entries from the area lookup.
 */
package cn.aldevia.estate.api.models.infraredcontrol.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.infraredcontrol.InfraredControlArea;

import java.util.List;

public class ResponseInfraredControlGetAreas extends BaseStatusResponse<List<InfraredControlArea>> {
}
