/*
 * Describes one user subscribed to a device: id, subscription role, nickname and source id, all
 * set by the four-argument constructor in that order.
 */
package cn.aldevia.home.sdk.module.device.model.response;

import cn.aldevia.restful.XLinkRestfulEnum;

public class DeviceSubscribeUser {
    public String userId; // 用户ID
    public XLinkRestfulEnum.DeviceSubscribeRole role; // 用户订阅角色
    public String nickname; // 用户昵称
    public String fromId; // 用户来源

    public DeviceSubscribeUser(String userId, XLinkRestfulEnum.DeviceSubscribeRole role, String nickname, String fromId) {
        this.userId = userId;
        this.role = role;
        this.nickname = nickname;
        this.fromId = fromId;
    }
}
