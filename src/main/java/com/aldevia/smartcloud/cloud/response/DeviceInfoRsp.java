/*
 * Carries two strings, productUuid and deviceMac. With no annotations, the JSON keys match the
 * field names exactly, camelCase included.
 */
package com.aldevia.smartcloud.cloud.response;

public class DeviceInfoRsp {
    private String productUuid;
    private String deviceMac;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }
}
