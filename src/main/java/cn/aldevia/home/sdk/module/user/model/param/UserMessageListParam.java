/*
 * Paged message list request for one user; the paging fields come from PageParam.
 */
package cn.aldevia.home.sdk.module.user.model.param;

import cn.aldevia.home.sdk.model.PageParam;

public class UserMessageListParam extends PageParam {
    public String userId;

    public UserMessageListParam(String userId) {
        this.userId = userId;
    }
}
