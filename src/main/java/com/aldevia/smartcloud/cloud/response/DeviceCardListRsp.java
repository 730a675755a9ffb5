/*
 * Gson maps a device-card response onto this class: a list of DevicePlatformBean read from
 * "platform_list", plus a top-level category list.
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceCardListRsp {



    @SerializedName("platform_list")
    private List<DevicePlatformBean> platformList;

    /**
     * No annotation, so the key is "category". Each DevicePlatformBean also carries its own list
     * of the same type.
     */
    private List<DeviceCardCategoryBean> category;

    public List<DevicePlatformBean> getPlatformList() {
        return platformList;
    }

    public void setPlatformList(List<DevicePlatformBean> platformList) {
        this.platformList = platformList;
    }

    public List<DeviceCardCategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<DeviceCardCategoryBean> category) {
        this.category = category;
    }

}
