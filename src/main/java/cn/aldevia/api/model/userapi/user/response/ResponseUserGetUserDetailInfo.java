/*
 * Response reusing UserInfo unchanged for the user-detail call.
 */
package cn.aldevia.api.model.userapi.user.response;

import cn.aldevia.api.model.userapi.UserInfo;

public class ResponseUserGetUserDetailInfo extends UserInfo {
}
