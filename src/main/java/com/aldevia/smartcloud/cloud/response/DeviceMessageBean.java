/*
 * Mutable holder for one device message: the device's name and picture, the text content and a
 * creation time, each read and written through a plain getter and setter with no checks.
 */
package com.aldevia.smartcloud.cloud.response;

import java.util.Date;

public class DeviceMessageBean {

    private String deviceName;
    private String devicePicture;
    private String content;
    private Date createTime;

    public DeviceMessageBean() {
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDevicePicture() {
        return devicePicture;
    }

    public void setDevicePicture(String devicePicture) {
        this.devicePicture = devicePicture;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it changes this bean's value too.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
