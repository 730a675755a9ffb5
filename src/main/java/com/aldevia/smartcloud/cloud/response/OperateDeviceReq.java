/*
 * Carries an access token, a feed id and an operate type, which Gson writes under the keys
 * access_token, feed_id and operate_type. The constructor sets all three, and the setters can
 * replace any of them later.
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.SerializedName;

public class OperateDeviceReq {

    /**
     * access_token : access_abc
     * feed_id : feed_bcd
     * operate_type : 1
     */

    @SerializedName("access_token")
    String accessToken;

    @SerializedName("feed_id")
    String feedId;

    @SerializedName("operate_type")
    int operateType;

    /**
     * Arguments follow the field order. Nothing is checked, so a null token or feed id is stored
     * as given, and by default Gson leaves null fields out of the JSON.
     */
    public OperateDeviceReq(String access_token, String feed_id, int operate_type) {
        this.accessToken = access_token;
        this.feedId = feed_id;
        this.operateType = operate_type;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }
}
