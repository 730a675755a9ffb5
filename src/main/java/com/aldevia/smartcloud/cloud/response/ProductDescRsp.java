/*
 * Holds a description version and three lists of ConfigDescBean, which Gson fills from
 * desc_version, softap, thounderconfig and onkeyconfig. Nothing links the three lists to one
 * another.
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDescRsp {

    @SerializedName("desc_version")
    private String descVersion;

    @SerializedName("softap")
    private List<ConfigDescBean> softAP;

    /**
     * The JSON key is spelled thounderconfig while the field and accessors say thunder, so a key
     * spelled thunderconfig would be ignored and the list would stay null.
     */
    @SerializedName("thounderconfig")
    private List<ConfigDescBean> thunderConfig;

    @SerializedName("onkeyconfig")
    private List<ConfigDescBean> onKeyConfig;

    /**
     * Returns null, not an empty list, when the response had no softap key.
     */
    public List<ConfigDescBean> getSoftAP() {
        return softAP;
    }

    public void setSoftAP(List<ConfigDescBean> softAP) {
        this.softAP = softAP;
    }

    public String getDescVersion() {
        return descVersion;
    }

    public void setDescVersion(String descVersion) {
        this.descVersion = descVersion;
    }

    public List<ConfigDescBean> getThunderConfig() {
        return thunderConfig;
    }

    public void setThunderConfig(List<ConfigDescBean> thunderConfig) {
        this.thunderConfig = thunderConfig;
    }

    public List<ConfigDescBean> getOnKeyConfig() {
        return onKeyConfig;
    }

    public void setOnKeyConfig(List<ConfigDescBean> onKeyConfig) {
        this.onKeyConfig = onKeyConfig;
    }
}
