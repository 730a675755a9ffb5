package cn.aldevia.api.model.homeapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.homeapi.HomeInviterRecord;

/**
 * 获取用户邀请记录
 */

public class ResponseHomeGetInviterRecords extends BaseListResponse<HomeInviterRecord> {
}
