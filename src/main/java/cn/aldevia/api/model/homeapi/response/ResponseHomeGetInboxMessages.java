package cn.aldevia.api.model.homeapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.homeapi.HomeInboxMessage;

/**
 * 获取家庭内信件消息列表
 */

public class ResponseHomeGetInboxMessages extends BaseListResponse<HomeInboxMessage> {
}
