package cn.aldevia.api.model.userapi.message.request;

import cn.aldevia.api.model.common.RequestQuery;

/**
 * desc   :  获取用户信息请求参数
 */
public class RequestUserGetMessages extends RequestQuery {
}
