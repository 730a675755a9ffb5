/*
 * Holds a main feed id and two separate lists of sub-device types, read from sub_device_types and
 * cid_sub_device_types. Neither list is built from the other.
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubDevicesRsp {

    @SerializedName("main_feed_id")
    private String mainFeedId;

    @SerializedName("sub_device_types")
    private List<SubDeviceTypeBean> subDeviceTypes;

    /**
     * Typed with CidSubDeviceTypeBean rather than SubDeviceTypeBean, so its entries are parsed
     * with that class's own fields.
     */
    @SerializedName("cid_sub_device_types")
    private List<CidSubDeviceTypeBean> cidSubDeviceTypes;

    public String getMainFeedId() {
        return mainFeedId;
    }

    public void setMainFeedId(String mainFeedId) {
        this.mainFeedId = mainFeedId;
    }

    public List<SubDeviceTypeBean> getSubDeviceTypes() {
        return subDeviceTypes;
    }

    public void setSubDeviceTypes(List<SubDeviceTypeBean> subDeviceTypes) {
        this.subDeviceTypes = subDeviceTypes;
    }

    public List<CidSubDeviceTypeBean> getCidSubDeviceTypes() {
        return cidSubDeviceTypes;
    }

    public void setCidSubDeviceTypes(List<CidSubDeviceTypeBean> cidSubDeviceTypes) {
        this.cidSubDeviceTypes = cidSubDeviceTypes;
    }
}
