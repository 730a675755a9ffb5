package cn.aldevia.home.sdk.module.user.model.param;

import cn.aldevia.home.sdk.model.PageParam;

/**
 * 用户认证列表
 */
public class UserCertificationListParam extends PageParam {
}
