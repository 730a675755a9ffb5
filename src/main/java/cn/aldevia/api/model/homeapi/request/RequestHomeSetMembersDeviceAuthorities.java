/*
 * Request body holding per-member device authority entries under the JSON key users.
 */
package cn.aldevia.api.model.homeapi.request;

import cn.aldevia.api.model.homeapi.HomeMembersDeviceAuthority;

import java.util.List;

/**
 * 设置全部成员设备控制权限
 */

public class RequestHomeSetMembersDeviceAuthorities {
    public List<HomeMembersDeviceAuthority> users;
}
