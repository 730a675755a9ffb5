/*
 * Status response whose payload is an InfraredControlRemoteId holding the id of the added remote.
 */
package cn.aldevia.estate.api.models.infraredcontrol.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.infraredcontrol.InfraredControlRemoteId;

public class ResponseInfraredControlAddRemotes extends BaseStatusResponse<InfraredControlRemoteId> {
}
