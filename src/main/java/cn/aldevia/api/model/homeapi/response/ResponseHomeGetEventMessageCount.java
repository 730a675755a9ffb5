package cn.aldevia.api.model.homeapi.response;

import cn.aldevia.api.model.BaseListResponse;

/**
 * 获取家庭内事件消息总数
 */

public class ResponseHomeGetEventMessageCount extends BaseListResponse {
}
