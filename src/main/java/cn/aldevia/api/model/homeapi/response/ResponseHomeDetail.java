package cn.aldevia.api.model.homeapi.response;

import cn.aldevia.api.model.homeapi.Home;

/**
 * 获取家庭详情
 */

public class ResponseHomeDetail extends Home {
}
