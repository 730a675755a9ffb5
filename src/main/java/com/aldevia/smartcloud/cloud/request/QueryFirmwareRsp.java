/*
 * Holds a version and a feed id, set together by the constructor or one at a time through the
 * setters.
 */
package com.aldevia.smartcloud.cloud.request;

import com.google.gson.annotations.SerializedName;

public class QueryFirmwareRsp {

    private String version;

    /**
     * Gson reads and writes this field under feed_id, while version keeps its own name.
     */
    @SerializedName("feed_id")
    private String feedId;

    public QueryFirmwareRsp(String version, String feedId) {
        this.version = version;
        this.feedId = feedId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }
}
