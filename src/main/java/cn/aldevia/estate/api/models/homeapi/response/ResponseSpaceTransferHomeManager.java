/*
 * Binds BaseStatusResponse's type argument to SpaceTransferHomeInvite, the class that holds
 * invite_id.
 */
package cn.aldevia.estate.api.models.homeapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.homeapi.SpaceTransferHomeInvite;

public class ResponseSpaceTransferHomeManager extends BaseStatusResponse<SpaceTransferHomeInvite>{

}
