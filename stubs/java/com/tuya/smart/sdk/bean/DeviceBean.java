// Stand-in for the Tuya device SDK (not served): a device as the cloud describes it.
package com.tuya.smart.sdk.bean;

public class DeviceBean {
    public String devId;
    public String uuid;
    public String productId;

    public String getDevId() {
        return devId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getProductId() {
        return productId;
    }
}
