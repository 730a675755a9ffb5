package cn.aldevia.api.model.homeapi.response;

import cn.aldevia.api.model.homeapi.HomeMembersDeviceAuthority;

/**
 * 修改全部成员设备权限
 */

public class ResponseHomeMembersDeviceAuthority extends HomeMembersDeviceAuthority {
}
