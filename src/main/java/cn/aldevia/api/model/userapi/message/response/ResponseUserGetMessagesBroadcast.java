package cn.aldevia.api.model.userapi.message.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.userapi.message.UserBroadcastMessage;

/**
 * desc   :  ResponseUserGetMessagesBroadcast
 */
public class ResponseUserGetMessagesBroadcast extends BaseListResponse<UserBroadcastMessage> {
}
