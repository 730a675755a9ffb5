/*
 * Binds BaseStatusResponse's type argument to HomeMemberInvite for the member invitation reply.
 */
package cn.aldevia.estate.api.models.homeapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.api.model.homeapi.HomeMemberInvite;

public class ResponseSpaceInviteHomeMember extends BaseStatusResponse<HomeMemberInvite> {

}
