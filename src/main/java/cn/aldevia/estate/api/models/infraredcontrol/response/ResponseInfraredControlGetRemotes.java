/*
 * Status response whose payload is a list of saved InfraredControlRemote records.
 */
package cn.aldevia.estate.api.models.infraredcontrol.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.infraredcontrol.InfraredControlRemote;

import java.util.List;

public class ResponseInfraredControlGetRemotes extends BaseStatusResponse<List<InfraredControlRemote>> {
}
