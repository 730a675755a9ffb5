/*
 * Holds one home's device list as its id, a count and per-device entries; the constructor fills
 * all three straight from its arguments.
 */
package cn.aldevia.home.sdk.module.home.model.response;

import cn.aldevia.restful.XLinkRestfulEnum;

import java.util.List;

public class HomeDeviceListResponse {

    public String homeId;
    public int count;
    public List<Device> deviceList;

    /**
     * count is stored as given and is never checked against the size of deviceList.
     */
    public HomeDeviceListResponse(String homeId, int count, List<Device> deviceList) {
        this.homeId = homeId;
        this.count = count;
        this.deviceList = deviceList;
    }

    public static class Device{

        public String id;
        public String mac;
        public String name;
        public String productId;
        public boolean isActive;
        public boolean isOnline;
        public XLinkRestfulEnum.SubscribeSource source;
        public XLinkRestfulEnum.DeviceAuthority authority;
        public XLinkRestfulEnum.DeviceSubscribeRole role;
    }
}
