/*
 * Gson maps a JSON object onto this class: a category id, its name and an image URL, plus the
 * nested SubDeviceTypeBean entries under "sub_device_types".
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CidSubDeviceTypeBean {

    @SerializedName("app_img_url")
    private String appImgUrl;
    @SerializedName("sub_device_types")
    private List<SubDeviceTypeBean> subDeviceTypes;
    /**
     * The primitive long reads as 0 when "cid" is absent. Nothing here tells an absent value from
     * a real 0.
     */
    private long cid;
    @SerializedName("cname")
    private String cName;

    public String getAppImgUrl() {
        return appImgUrl;
    }

    public void setAppImgUrl(String appImgUrl) {
        this.appImgUrl = appImgUrl;
    }

    public List<SubDeviceTypeBean> getSubDeviceTypes() {
        return subDeviceTypes;
    }

    public void setSubDeviceTypes(List<SubDeviceTypeBean> subDeviceTypes) {
        this.subDeviceTypes = subDeviceTypes;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    /**
     * The accessor names follow the field cName. The JSON key comes from the annotation and is
     * "cname".
     */
    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

}
