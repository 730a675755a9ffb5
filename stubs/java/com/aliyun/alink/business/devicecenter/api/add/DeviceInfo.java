// Stand-in for the Aliyun device-center SDK (not served): a device to provision or found nearby.
package com.aliyun.alink.business.devicecenter.api.add;

public class DeviceInfo {
    public String productKey;
    public String productId;
    public String deviceName;
    public String id;
    public String token;
    public String linkType;
    public String addDeviceFrom;
}
