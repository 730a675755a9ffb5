/*
 * Bind status of one sub-device alongside its feed id, device id and name; the status is a
 * primitive int whose values this class does not define and which reads 0 when unset, and the
 * three strings are not checked.
 */
package com.aldevia.smartcloud.cloud.response;

public class SubDeviceBindStatusInfoBean {

    private int bindStatus;
    private String feedId;
    private String deviceId;
    private String deviceName;

    public SubDeviceBindStatusInfoBean() {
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

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
