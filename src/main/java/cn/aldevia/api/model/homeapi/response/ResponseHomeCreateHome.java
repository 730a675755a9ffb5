package cn.aldevia.api.model.homeapi.response;

import cn.aldevia.api.model.homeapi.HomeCreated;

/**
 * 创建家庭
 */

public class ResponseHomeCreateHome extends HomeCreated {
}
