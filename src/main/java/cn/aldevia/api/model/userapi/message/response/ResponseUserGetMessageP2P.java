package cn.aldevia.api.model.userapi.message.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.userapi.message.UserP2PMessage;

/**
 * desc   :  ResponseUserGetMessageP2P
 */
public class ResponseUserGetMessageP2P extends BaseListResponse<UserP2PMessage> {
}
