package cn.aldevia.api.model.homeapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.homeapi.Home;

/**
 * 获取家庭列表
 */

public class ResponseHomeGetHomes extends BaseListResponse<Home> {
}
