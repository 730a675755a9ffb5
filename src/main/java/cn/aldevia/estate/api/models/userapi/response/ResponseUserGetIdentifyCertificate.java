package cn.aldevia.estate.api.models.userapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.estate.api.models.userapi.UserIdentifyCertificate;

/**
 * 获取用户认证信息
 */
public class ResponseUserGetIdentifyCertificate extends BaseListResponse<UserIdentifyCertificate> {
}
