/*
 * Event carrying a UserInfo object to its receivers.
 */
package cn.aldevia.mine.event;

import cn.aldevia.user.UserInfo;

public class UpdateUserInfoEvent {
    public UserInfo userInfo;

    public UpdateUserInfoEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
