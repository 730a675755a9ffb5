package cn.aldevia.api.model.userapi.message.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.userapi.message.UserMessage;

/**
 * desc   :  ResponseUserGetMessages
 */
public class ResponseUserGetMessages extends BaseListResponse<UserMessage> {
}
