/*
 * Event carrying the result of binding a device: a DeviceBindStatus plus the device's feedId, MAC
 * and name. It has only a no-argument constructor, so every field starts null and is filled
 * through setters. Code reading it must allow for any field being unset.
 */
package com.aldevia.smartcloud.core.common.event.device;

import com.aldevia.smartcloud.core.common.bean.DeviceBindStatus;
import com.aldevia.smartcloud.core.common.event.BaseEvent;

public class ActivateBindDeviceEvent extends BaseEvent {

    private DeviceBindStatus bindStatus;
    private String feedId;
    private String deviceMac;
    private String deviceName;

    public ActivateBindDeviceEvent() {
    }

    public DeviceBindStatus getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(DeviceBindStatus bindStatus) {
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
