/*
 * Holds the status, feed id, MAC address and name that binding returned for a device, with plain
 * accessors and no checks.
 */
package com.jd.smartcloudmobilesdk.activate;

public class BindResult {

    /**
     * An int that reads 0 until set; this class gives none of its values a meaning.
     */
    private int bindStatus;
    private String feedId;
    private String deviceMac;
    private String deviceName;

    public BindResult() {
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
