/*
 * One page of certification records, with count read as its own value next to the list.
 */
package cn.aldevia.home.sdk.module.user.model.response;

import cn.aldevia.home.sdk.module.user.model.UserCertification;

import java.util.List;

/**
 * 用户认证列表
 */
public class UserCertificationListResponse {
    public int count;
    public List<UserCertification> list;
}
