/*
 * Bundles what adding a device to a home needs: the home and device ids, plus a subscribe role and
 * an authority, both typed by XLinkRestfulEnum.
 */
package cn.aldevia.home.sdk.module.home.model.param;

import cn.aldevia.restful.XLinkRestfulEnum;

public class AddDeviceToHomeParam {
    public String homeId;
    public String deviceId;
    public XLinkRestfulEnum.DeviceSubscribeRole subRole;
    public XLinkRestfulEnum.DeviceAuthority authority;

    public AddDeviceToHomeParam(String homeId, String deviceId, XLinkRestfulEnum.DeviceSubscribeRole subRole, XLinkRestfulEnum.DeviceAuthority authority){
        this.homeId = homeId;
        this.deviceId = deviceId;
        this.subRole = subRole;
        this.authority = authority;
    }
}
