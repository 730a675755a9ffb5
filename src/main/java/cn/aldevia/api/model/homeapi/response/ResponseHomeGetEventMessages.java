package cn.aldevia.api.model.homeapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.homeapi.HomeEventMessage;

/**
 * 获取家庭内事件消息列表
 */

public class ResponseHomeGetEventMessages extends BaseListResponse<HomeEventMessage> {
}
