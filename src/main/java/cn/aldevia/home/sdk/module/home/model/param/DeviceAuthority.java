/*
 * Pairs one device id with its XLinkRestfulEnum.DeviceAuthority; lists of these give per-device
 * rights in the invite and member-permission params.
 */
package cn.aldevia.home.sdk.module.home.model.param;

import cn.aldevia.restful.XLinkRestfulEnum;

public class DeviceAuthority {
    public String deviceId;
    public XLinkRestfulEnum.DeviceAuthority authority;

    public DeviceAuthority(String deviceId, XLinkRestfulEnum.DeviceAuthority authority){
        this.deviceId = deviceId;
        this.authority = authority;
    }
}
