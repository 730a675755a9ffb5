package cn.aldevia.estate.api.models.userapi.request;

import cn.aldevia.api.model.common.RequestQuery;

/**
 * 获取用户认证信息草稿稿件列表
 */
public class RequestUserGetIdentifyCertificates extends RequestQuery {

}
