package cn.aldevia.api.model.homeapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.homeapi.HomeInviteeRecord;

/**
 * 获取用户被邀请记录
 */

public class ResponseHomeGetInviteeRecords extends BaseListResponse<HomeInviteeRecord> {
}
