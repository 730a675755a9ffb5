package cn.aldevia.api.model.homeapi.response;

import cn.aldevia.api.model.homeapi.HomeCreated;

/**
 * 修改家庭
 */

public class ResponseHomeModifyHome extends HomeCreated {
}
