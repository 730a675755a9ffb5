/*
 * Lists one member's role in a home and, for each device, that member's authority and subscribe
 * role.
 */
package cn.aldevia.home.sdk.module.home.model.response;

import cn.aldevia.restful.XLinkRestfulEnum;

import java.util.List;

public class MemberDevicePermissionResponse {

    public String userId;
    public XLinkRestfulEnum.HomeUserType role;
    public List<Device> deviceList;


    public static class Device{

        public String deviceId;
        public XLinkRestfulEnum.DeviceAuthority authority;
        public XLinkRestfulEnum.DeviceSubscribeRole subRole;
    }
}
