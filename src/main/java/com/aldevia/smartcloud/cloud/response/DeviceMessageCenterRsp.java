/*
 * Gson maps a paged message response onto this class: a count plus the DeviceMessageReq entries
 * read from the "list" key.
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceMessageCenterRsp {

    /**
     * Set separately from the list. Nothing here keeps it equal to the list's size.
     */
    private int count;
    @SerializedName("list")
    private List<DeviceMessageReq> deviceMessageList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DeviceMessageReq> getDeviceMessageList() {
        return deviceMessageList;
    }

    public void setDeviceMessageList(List<DeviceMessageReq> deviceMessageList) {
        this.deviceMessageList = deviceMessageList;
    }

}
