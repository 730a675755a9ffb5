/*
 * Wraps a UserInfo by reference in a public, mutable field.
 */
package cn.aldevia.park.common.eventbus;

import cn.aldevia.user.UserInfo;

public class UpdateUserInfoEvent {
    public UserInfo userInfo;

    public UpdateUserInfoEvent(UserInfo userInfo){
        this.userInfo = userInfo;
    }
}
