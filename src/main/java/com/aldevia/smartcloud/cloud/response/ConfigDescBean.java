/*
 * Holds two URL strings, a detail text and an integer seq through plain accessors.
 */
package com.aldevia.smartcloud.cloud.response;

public class ConfigDescBean {

    private String h5Url;
    private String detail;
    /**
     * seq defaults to 0, and nothing here sorts or compares by it.
     */
    private int seq;
    private String url;

    public ConfigDescBean() {
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
