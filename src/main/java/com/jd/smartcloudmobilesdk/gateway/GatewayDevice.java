/*
 * Serializable holder for a gateway's cloud identity and its two related records. GatewayActivate
 * uses feed_id and product_uuid in cloud requests, device_id and device_name in batch bind, the
 * scan record for the local add command and d_idt, and the GatewaySubDevice record for the
 * sub-device protocol.
 */
package com.jd.smartcloudmobilesdk.gateway;

import java.io.Serializable;

public class GatewayDevice implements Serializable {

    private String feed_id;
    private String device_id;
    private String device_name;
    private String product_uuid;
    /**
     * GatewayActivate reads the protocol from this record for both local commands; it is not
     * null-checked there.
     */
    private GatewaySubDevice subDevice;
    /**
     * Java serialization of this object also serializes this record and subDevice, so both types
     * must be serializable for it to succeed.
     */
    private GatewayScanDevice scanDevice;

    public String getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getProduct_uuid() {
        return product_uuid;
    }

    public void setProduct_uuid(String product_uuid) {
        this.product_uuid = product_uuid;
    }

    public GatewaySubDevice getSubDevice() {
        return subDevice;
    }

    public void setSubDevice(GatewaySubDevice subDevice) {
        this.subDevice = subDevice;
    }

    public GatewayScanDevice getScanDevice() {
        return scanDevice;
    }

    public void setScanDevice(GatewayScanDevice scanDevice) {
        this.scanDevice = scanDevice;
    }
}
