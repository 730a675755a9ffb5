/*
 * Request granting one role on a device to each listed target user.
 */
package cn.aldevia.home.sdk.module.device.model.param;

import cn.aldevia.home.sdk.restful.XGRestfulEnum;

import java.util.List;

public class HomeLinkDeviceAuthParam {
    public String deviceId; // 设备id
    public XGRestfulEnum.HomeLinkRoleType roleType; // 赋予用户的角色
    public List<String> targetUsers; // 赋权用户列表
}
