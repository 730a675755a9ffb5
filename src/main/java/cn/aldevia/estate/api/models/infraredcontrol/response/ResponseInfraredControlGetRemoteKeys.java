/*
 * Status response whose payload is a single InfraredControlRemoteKeyInfo, not a list, describing
 * the buttons of one remote.
 */
package cn.aldevia.estate.api.models.infraredcontrol.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.infraredcontrol.InfraredControlRemoteKeyInfo;

public class ResponseInfraredControlGetRemoteKeys extends BaseStatusResponse<InfraredControlRemoteKeyInfo> {
}
