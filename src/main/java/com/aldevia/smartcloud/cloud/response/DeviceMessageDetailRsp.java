/*
 * Gson maps a message-detail response onto this class: a count plus the DeviceMessageDetailBean
 * entries read from "list".
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceMessageDetailRsp {

    /**
     * Filled from its own key and not derived from the list. It is 0 when absent, even if the list
     * has entries.
     */
    private int count;

    @SerializedName("list")
    private List<DeviceMessageDetailBean> deviceMessageDetailList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DeviceMessageDetailBean> getDeviceMessageDetailList() {
        return deviceMessageDetailList;
    }

    public void setDeviceMessageDetailList(List<DeviceMessageDetailBean> deviceMessageDetailList) {
        this.deviceMessageDetailList = deviceMessageDetailList;
    }
}
