/*
 * Plain holder pairing a DevicePlatform list with a DeviceCardCategory list. It is not Parcelable,
 * and both lists stay null until set.
 */
package com.aldevia.smartcloud.core.common.bean;

import java.util.List;

public class DeviceCardList {

    private List<DevicePlatform> platformList;
    private List<DeviceCardCategory> category;

    public List<DevicePlatform> getPlatformList() {
        return platformList;
    }

    public void setPlatformList(List<DevicePlatform> platformList) {
        this.platformList = platformList;
    }

    public List<DeviceCardCategory> getCategory() {
        return category;
    }

    public void setCategory(List<DeviceCardCategory> category) {
        this.category = category;
    }
}
