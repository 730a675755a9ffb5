package cn.aldevia.api.model.homeapi.response;

import cn.aldevia.api.model.homeapi.HomeMembersDeviceAuthority;

/**
 * 修改单个家庭成员的权限信息
 */

public class ResponseHomeModifySingleMemberDeviceAuthorities extends HomeMembersDeviceAuthority {
}
